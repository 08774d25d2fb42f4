/*
 * Makes an activity's status bar transparent or translucent and picks light or dark icons for it.
 * setStatusBarMode routes by the type RomUtil reports. Types 1 and 2 first make the bar
 * transparent, then set a vendor dark-icon flag found by reflection; type 3 uses only the standard
 * system-UI flags. When the reflected names are missing, the helper catches the exception and
 * returns false, leaving the bar transparent with its icons unchanged.
 */
package com.valrerel.haoniucookingoil.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 * 
 */
public class StatusBarUtil {

    /**
     * isDark asks for dark icons; isTranslucent matters only for type 3. Below KitKat, or for any
     * other type, nothing changes.
     */
    public static void setStatusBarMode(Activity activity, boolean isDark, boolean isTranslucent) {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            return;
        }
        int modeType = RomUtil.getRomType();
        switch (modeType) {
            case 1: // MIUI
                // The order matters: on M and later setMiuiStatusBarDark may call
                // setSystemUiVisibility, which replaces the flags setStatusBarTransparent just
                // set. The boolean result of the dark-icon call is ignored.
                setStatusBarTransparent(activity);
                setMiuiStatusBarDark(activity, isDark);
                break;
            case 2: // Flyme
                setStatusBarTransparent(activity);
                setMeizuStatusBarDark(activity, isDark);
                break;
            case 3:
                if (isTranslucent) {
                    setTranslucentStatusBar(activity, isDark);
                } else {
                    setStatusBarDarkFlags(activity, isDark);
                }
                break;
        }
    }

    /**
     * Returns true once setExtraFlags has been invoked, even if the later visibility step throws.
     * Returns false for a null window or when the class, field or method cannot be found.
     */
    public static boolean setMiuiStatusBarDark(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (window != null) {
            Class<?> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object given to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                try {

                    // These calls replace every visibility flag set earlier rather than adding to
                    // them, and the light variant omits LAYOUT_STABLE.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        if(RomUtil.isLightStatusBarSupported()){
                            if(darkMode){
                                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            }else {
                                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            }
                        }
                    }

                } catch (Exception e) {

                }
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Both fields are looked up by name on WindowManager.LayoutParams; where they do not exist the
     * lookup throws and the method returns false without touching the window.
     */
    private static boolean setMeizuStatusBarDark(Activity activity, boolean darkMode) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only this bit changes: with value 0b0100 and bit 0b0001, dark gives 0b0101 and
                // light gives 0b0100.
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params must be passed back through setAttributes for the window to
                // apply the change.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * On Lollipop and later, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to
     * take effect. Flags are ORed into the current visibility, and a call with darkMode false
     * clears a LIGHT_STATUS_BAR bit set earlier. Older versions only get FLAG_TRANSLUCENT_STATUS,
     * and darkMode is ignored.
     */
    public static void setTranslucentStatusBar(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int extraFlag = 0;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            extraFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkMode) {
                extraFlag|=View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()|extraFlag);
            } else {
                window.getDecorView().setSystemUiVisibility((window.getDecorView().getSystemUiVisibility()|extraFlag) & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Unlike setTranslucentStatusBar, this replaces the whole visibility, clearing any light-icon
     * flag; below KitKat it does nothing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarTransparent(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Overwrites the visibility instead of merging it and has no version check of its own; the
     * dark variant drops LAYOUT_STABLE.
     */
    public static void setStatusBarDarkFlags(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int option;
        if (dark) {
            option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(option);
    }
}
