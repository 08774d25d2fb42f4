/*
 * Wraps SharedPreferences so that each call names the preferences file and the key. Getters fall
 * back to the given default when the key is absent, and setters save with apply.
 */
package com.valrerel.haoniucookingoil.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类：fileName为配置文件名(如sp_user_info)，key为键名
 */
public class SpUtils {

    private static SharedPreferences getSp(Context context, String fileName) {
        // MODE_PRIVATE keeps the file readable only by this app, and the same fileName returns the
        // same preferences instance on every call.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards already sees the new value.
        getSp(context, fileName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return getSp(context, fileName).getString(key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        getSp(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return getSp(context, fileName).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        getSp(context, fileName).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String fileName, String key, int defValue) {
        // If the key was stored with a different type, the getter throws ClassCastException.
        return getSp(context, fileName).getInt(key, defValue);
    }
}
