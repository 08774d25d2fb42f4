/*
 * Static helpers shared by the app: color and page-link constants, EditText reads and an
 * empty-input toast, number and time formatting, masking of phone or ID numbers, truncation,
 * random strings, Base64 image decoding, and storing an object as a string through SpUtils.
 * saveObject and loadObject are a pair: a value can be read back only with the same tag and
 * filename it was saved under.
 */
package com.valrerel.haoniucookingoil.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.Random;

/**
 * APP工具类
 * 
 */
public class AppUtil {
    /**
     * Color strings in #RRGGBB form.
     */
    public static final String COLOR_RED = "#E20025";
    public static final String COLOR_WHITE = "#ffffff";
    public static final String COLOR_GRAY = "#ADADAD";
    public static final String COLOR_TAN = "#D0B482";

    // 用户协议跳转链接
    public static final String USER_AGREEMENT_URL = "http://app.example/url/yonghuxieyi.html";
    // 官网跳转链接
    public static final String OFFICIAL_WEBSITE_URL = "https://www.official.example/";
    // 平台简介跳转链接
    public static final String PLATFORM_INTRO_URL = "http://app.example/url/pingtaijianjie.html";

    /**
     * 检查字符串是否为空，为空时显示提示信息并返回true
     * 
     * @param context
     *            上下文
     * @param s
     *            字符串
     * @param toastMessage
     *            为空时显示的提示信息
     */
    public static boolean showToastIfEmpty(Context context, String s, String toastMessage) {
        // s must be non-null; only an exact empty string counts, so a string of spaces alone
        // passes.
        if (s.equals("")) {
            ToastUtil.showCenteredToast(context, toastMessage);
            return true;
        }
        return false;
    }

    /**
     * 保留两位小数
     * 
     * @param value
     *            double值
     * @return 保留两位小数的字符串
     */
    public static String formatTwoDecimals(double value) {
        // Uses the device locale, so 3.14159 may print as 3.14 or 3,14.
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    /**
     * 以分钟为单位格式化时间
     * 
     * @param mil
     *            毫秒
     */
    public static String formatMinutesSeconds(long mil) {
        String sum;
        int minutes, seconds,countTime=0;
        // countTime is whole seconds; the two fields are countTime / 60 and countTime % 60, each
        // padded to two digits. For mil = 90,000, countTime = 90, giving "01:30".
        countTime = (int) (mil/1000);
        minutes = countTime / 60;
        seconds = countTime % 60;
        if (minutes < 10) {
            sum = "0" + minutes;
        } else {
            sum = "" + minutes;
        }
        if (seconds < 10) {
            sum = sum + ":" + "0" + seconds;
        } else {
            sum += ":" + seconds;
        }
        return sum;
    }

    /**
     * 加载对象
     * 
     * @param context
     *            上下文
     * @param cls
     *            所要加载的对象类型
     * @param tag
     *            不同对象存储标识
     * @return 对象实例
     */
    public static Object loadObject(Context context, Class cls, String tag, String filename) {
        // A missing key gives the default "", which is passed to fromJson unchanged.
        String string = SpUtils.getString(context, tag, filename, "");
        return new Gson().fromJson(string, cls);
    }

    /**
     * 产生一个随机字符串
     * 
     * @param length
     *            字符串长度
     * @return 随机字符串
     */
    public static String randomString(int length) {
        // nextInt(36) spans all 36 characters of str; a length of 0 or less returns an empty
        // string.
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(36);
            buf.append(str.charAt(num));
        }
        return buf.toString();
    }

    /**
     * 脱敏手机号
     * 
     * @param mobile
     *            手机号
     * @return 脱敏后的手机号
     */
    public static String maskSensitiveText(String mobile){
        // Masks only what CheckUtil accepts as a mobile or ID number. Anything else, or any
        // accepted value shorter than 11 characters, is returned unchanged.
        if (CheckUtil.isMobile(mobile) || CheckUtil.isIdCard(mobile)) {
            if (mobile.length() < 11) {
                return mobile;
            } else {
                if (mobile.length() > 11) {
                    // Over 11 characters: keep three, hide four, keep three, and replace the rest
                    // with an ellipsis. For example, ABCDEFGHIJKLMNOPQR becomes ABC****HIJ...
                    return mobile.replaceAll("(\\S{3})\\S{4}(\\S{3})\\S+","$1****$2...");
                }else {
                    // Exactly 11 digits: 12345678901 becomes 123****8901. A non-digit among them
                    // makes the pattern miss, and the text is returned as is.
                    return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
                }
            }
        }
        return mobile;
    }
    /**
     * 脱敏手机号
     * 
     * @param mobile
     *            手机号
     * @return 脱敏后的手机号
     */
    public static String maskPhoneNumber(String mobile){
            // Same rules without the CheckUtil filter, so any string of 11 or more characters is
            // masked; mobile must be non-null.
            if (mobile.length() < 11) {
                return mobile;
            } else {
                if (mobile.length() > 11) {
                    return mobile.replaceAll("(\\S{3})\\S{4}(\\S{3})\\S+","$1****$2...");
                }else {
                    return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
                }
            }
    }

    /**
     * 如果超出最大长度，多余部分用省略号表示
     *
     * @param content           原文
     * @param maxContentLength  文本最大长度
     * @return 超出部分用省略号表示的文本
     */
    public static String truncateText(String content, int maxContentLength) {
        String result;
        if (content == null) {
            result = "";
        } else {
            int strLen = content.length();
            if (strLen <= maxContentLength) {
                result = content;
            } else {
                // The ellipsis comes after maxContentLength characters, so "abcdef" with 4 gives
                // "abcd..."; a negative maxContentLength makes substring throw.
                result = content.substring(0, maxContentLength) + "...";
            }
        }

        return result;
    }


    /**
     * 获取输入内容
     *
     * @param editText          编辑框
     * @return 输入内容
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 获取输入字数
     *
     * @param editText          编辑框
     * @return 输入字数
     */
    public static int getTextLength(EditText editText) {
        // Leading and trailing spaces are not counted.
        return editText.getText().toString().trim().length();
    }

    /**
     * 保存对象
     * 
     * @param context
     *            上下文
     * @param object
     *            对象
     * @param tag
     *            不同对象存储标识
     */
    public static void saveObject(Context context, Object object, String tag, String filename) {
        // Overwrites any value already stored under tag in filename.
        String string = new Gson().toJson(object);
        SpUtils.putString(context, tag, filename, string);
    }

    /**
     * 解码Base64图片
     * 
     * @param base64String
     *            Base64码
     * @return 图片位图
     */
    public static Bitmap decodeBase64Bitmap(String base64String) {
        Bitmap bitmap = null;
        try {
            // Exceptions are printed and swallowed, leaving null. decodeByteArray also returns
            // null for bytes that are not an image, so callers must check the result.
            byte[] data = Base64.decode(base64String, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 值为null时返回默认值
     *
     * @param value        原值
     * @param  diffValue   默认值
     * @return value不为null时返回value，否则返回diffValue
     */
    public static String defaultIfNull(String value, String diffValue) {
        return value == null ? diffValue : value;
    }
}
