/*
 * Classifies the system as 1 for Xiaomi devices, 2 for Flyme builds, 3 for other Android 6.0+
 * systems and 0 otherwise.
 */
package com.valrerel.haoniucookingoil.util;

import android.os.Build;

/**
 * 系统类型判断：1 MIUI，2 Flyme，3 Android 6.0及以上的其他系统，0 其他
 */
public class RomUtil {

    public static int getRomType() {
        // The checks run in this order, so a Xiaomi phone on Android 6.0 or later still gets 1,
        // not 3.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return 1;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.contains("Flyme")) {
            return 2;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return 3;
        }
        return 0;
    }

    /**
     * Android 6.0起系统支持状态栏深色图标
     */
    public static boolean isLightStatusBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
