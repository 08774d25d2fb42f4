/*
 * Switches status bar icons and text between dark and light on differently built ROMs.
 * setStatusBarDarkMode is the entry point: it asks RomUtil.getRomType() which path to take. Paths
 * 1 and 2 first make the bar transparent and then set a vendor-specific dark flag found by
 * reflection. Path 3 uses the standard system UI visibility flags, either keeping or replacing the
 * existing ones. Reflection failures are swallowed, and the methods report them at most through a
 * boolean result.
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

public class StatusBarUtils {

    @SuppressWarnings("TryWithIdenticalCatches")
    public static boolean setMiuiStatusBarMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is not used to find the
                // value.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField =
                        clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    // A value of 0 with the flag as the mask clears only that bit and leaves the
                    // other extra flags alone.
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                return false;
            }
            try {
                // The standard flags are applied as well, but only on API 23 and up and only when
                // RomUtil reports support.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtil.isLightStatusBarSupported()) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Replaces the whole system UI visibility value, so any flags set earlier are dropped. With
     * dark true, the light-status-bar flag asks for dark icons.
     */
    public static void setSystemUiDarkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        if (dark) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setTranslucentStatus(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // Before Lollipop only the translucent flag is set; the dark argument has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // ORs into the current flags; when dark is false, a light-status-bar bit set earlier is
            // cleared.
            int uiOptions = dark ? window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : (window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView()
                    .setSystemUiVisibility(uiOptions);
            // A transparent bar color together with LAYOUT_FULLSCREEN lets the content drawn under
            // the bar show through.
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reads a static bit and an instance flags field from LayoutParams by reflection, sets or
     * clears the bit, and writes the result back. It returns false when activity is null or a
     * field lookup fails.
     */
    private static boolean setMeizuStatusBarDark(Activity activity, boolean dark) {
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
                // The dark-icon field is static, so no instance is needed to read it.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp alone is not enough; setAttributes makes the window apply the edited
                // flags.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }

        }
        return result;
    }


    /**
     * 设置状态栏字体颜色
     *
     * @param activity
     * @param dark      状态栏文字是否为黑色
     * @param overlay   是否overlay
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark, boolean overlay) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int type = RomUtil.getRomType();
            // Type 0, and any value not listed, leaves the bar unchanged. The boolean results of
            // the vendor setters are discarded, so a failed vendor path does not fall back to case
            // 3.
            switch (type) {
                case 0:
                    break;
                case 1:
                    //先透明，再设置MIUI状态栏字体
                    setStatusBarTransparent(activity);
                    setMiuiStatusBarMode(activity, dark);
                    break;
                case 2:
                    //flyme,先透明，再设置状态栏字体
                    setStatusBarTransparent(activity);
                    setMeizuStatusBarDark(activity, dark);
                    break;
                case 3:
                    // With overlay, setTranslucentStatus keeps the existing flags and makes the
                    // bar transparent. Without it, setSystemUiDarkMode replaces the flags and
                    // leaves the bar color alone.
                    if (overlay) {
                        setTranslucentStatus(activity, dark);
                    } else {
                        setSystemUiDarkMode(activity, dark);
                    }
                    break;
            }
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarTransparent(Activity activity) {
        // On Lollipop and up, the bar is drawn transparent and the visibility flags are
        // overwritten with fullscreen and stable, which clears any light-status-bar bit. On KitKat
        // only the translucent flag is set. Below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //透明状态栏样式
        }
    }

}
