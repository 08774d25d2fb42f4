package com.valrerel.haoniucookingoil.util;

import android.content.Context;

/**
 * 同SpUtils，读写同一份SharedPreferences
 */
public class SpUtil {

    public static void putString(Context context, String fileName, String key, String value) {
        SpUtils.putString(context, fileName, key, value);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return SpUtils.getString(context, fileName, key, defValue);
    }
}
