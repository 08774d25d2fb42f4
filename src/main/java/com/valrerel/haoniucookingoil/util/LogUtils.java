package com.valrerel.haoniucookingoil.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    /**
     * 打印调试日志
     */
    public static void log(String tag, String msg) {
        // Log refuses a null message, so it is printed as "null".
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * 打印错误日志
     */
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
