package com.valrerel.haoniucookingoil.util;

/**
 * 日志工具类，同LogUtils
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        LogUtils.log(tag, msg);
    }
}
