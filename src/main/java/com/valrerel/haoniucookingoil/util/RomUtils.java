package com.valrerel.haoniucookingoil.util;

/**
 * 同RomUtil
 */
public class RomUtils {

    public static int getRomType() {
        return RomUtil.getRomType();
    }

    public static boolean isLightStatusBarSupported() {
        return RomUtil.isLightStatusBarSupported();
    }
}
