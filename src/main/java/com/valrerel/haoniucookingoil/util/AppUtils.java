/*
 * Static helpers shared across screens: color and URL constants, text formatting (two-decimal
 * numbers, hh:mm durations, phone masking, ellipsis truncation), random strings, EditText reading,
 * Gson-based object storage in shared preferences through SpUtils, and Base64 image decoding. The
 * methods hold no state and do not call each other. maskPhoneNumber and maskPhone apply the same
 * masking rules; maskPhoneNumber does so only after PasswordValidator accepts the number.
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

public class AppUtils {

    //颜色
    public final static String COLOR_PRIMARY_RED = "#E20025";
    /**
     * Color constants are hex strings in #RRGGBB form.
     */
    public final static String COLOR_WHITE = "#ffffff";
    public final static String COLOR_GRAY = "#ADADAD";
    public final static String COLOR_BEIGE = "#D0B482";

    public final static String URL_WEBSITE = "https://www.homepage.example/";//官网地址
    public final static String URL_USER_AGREEMENT = "http://portal.example/url/yonghuxieyi.html";//用户协议
    public final static String URL_PLATFORM_INTRO = "http://portal.example/url/pingtaijianjie.html";//平台介绍


    //return true if mess shows for empty exitsts
    public static boolean showMessageIfEmpty(Context context, String text, String msg) {
        // text must not be null. Only an exact empty string counts, so whitespace alone
        // returns false and shows no message.
        if (text.equals("")) {
            ToastUtil.showCenteredMessage(context, msg);
            return true;
        } else {
            return false;
        }
    }

    public static String formatTwoDecimals(double d) {
        // Uses the device locale, so 3.14159 gives "3.14", while a locale with a comma separator
        // gives "3,14".
        return String.format(Locale.getDefault(), "%.2f", d);
    }

    public static String defaultIfNull(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }

    /**
     * Seconds are truncated, not rounded, and hours are not wrapped at 24. For example, 5,430,000
     * ms gives 90 minutes, so 1 hour 30 minutes, "01:30"; 100 hours gives "100:00".
     */
    public static String formatMinutes(long milliSeconds) {
        // calculate the minutes
        int minutes = (int) (milliSeconds / 60000);
        // calculate the hours
        int hours = minutes / 60;
        minutes = minutes % 60;

        String hoursString = String.valueOf(hours);
        String minutesString = String.valueOf(minutes);
        if (hours < 10) hoursString = "0" + hours;
        if (minutes < 10) minutesString = "0" + minutes;

        return hoursString + ":" + minutesString;
    }

    /**
     * Numbers PasswordValidator rejects come back unchanged. Accepted ones follow the same length
     * rules as maskPhone.
     */
    public static String maskPhoneNumber(String phoneNum) {
        if (PasswordValidator.isMobile(phoneNum) || PasswordValidator.isTel(phoneNum)) {
            if (phoneNum.length() < 11) {
                return phoneNum;
            } else {
                if (phoneNum.length() > 11) {
                    // Keeps the first three characters, hides the next four and keeps three more,
                    // then replaces everything after them with "...".
                    String regex = "(\\S{3})\\S{4}(\\S{3})\\S+";
                    String replacement = "$1****$2...";
                    return phoneNum.replaceAll(regex, replacement);
                } else {
                    String regex = "(\\d{3})\\d{4}(\\d{4})";
                    String replacement = "$1****$2";
                    return phoneNum.replaceAll(regex, replacement);
                }
            }
        } else {
            return phoneNum;
        }
    }

    /**
     * Same masking without validation. Input shorter than 11 is returned as is. Exactly 11 masks
     * the middle four only if all are digits, so "13812345678" becomes "138****5678". Longer
     * input, such as "010-12345678", becomes "010****456...". A null argument throws.
     */
    public static String maskPhone(String phoneNum) {
        if (phoneNum.length() < 11) {
            return phoneNum;
        } else {
            if (phoneNum.length() > 11) {
                String regex = "(\\S{3})\\S{4}(\\S{3})\\S+";
                String replacement = "$1****$2...";
                return phoneNum.replaceAll(regex, replacement);
            } else {
                String regex = "(\\d{3})\\d{4}(\\d{4})";
                String replacement = "$1****$2";
                return phoneNum.replaceAll(regex, replacement);
            }
        }
    }

    /**
     * Null yields "". The result can be up to maxLength + 3 characters long; for example,
     * ("abcdef", 3) gives "abc...". A negative maxLength with non-empty text makes substring
     * throw.
     */
    public static String truncateWithEllipsis(String textToTruncate, int maxLength) {
        if (textToTruncate == null) return "";
        if (textToTruncate.length() > maxLength) {
            return textToTruncate.substring(0, maxLength) + "...";
        } else {
            return textToTruncate;
        }
    }

    /**
     * Each character is drawn from 36 lowercase letters and digits using a fresh Random. A length
     * of zero or less returns "".
     */
    public static String randomString(int length) {
        Random rand = new Random();
        final String charSet = "abcdefghijklmnopqrstuvwxyz0123456789";
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            final int index = rand.nextInt(charSet.length());
            sb.append(charSet.charAt(index));
        }
        return sb.toString();
    }

    public static String getTextTrimmed(EditText et) {
        return et.getText().toString().trim();
    }


    /**
     * Counts after trimming, so a field holding only spaces reports 0.
     */
    public static int getTextLength(EditText et) {
        return et.getText().toString().trim().length();
    }

    /**
     * Serializes the object to JSON with Gson and stores it under key in the preferences file
     * named prefsName.
     */
    public static void saveObjectToPrefs(Context context, Object object, String key, String prefsName) {
        String json = new Gson().toJson(object);
        SpUtils.putString(context, key, prefsName, json);
    }

    /**
     * Reads the JSON stored by saveObjectToPrefs. A missing key falls back to "", for which Gson
     * returns null, so callers must handle null as well as cast the result.
     */
    public static Object loadObjectFromPrefs(Context context, Class className, String key, String prefsName) {
        String json = SpUtils.getString(context, key, prefsName, "");
        return new Gson().fromJson(json, className);
    }

    /**
     * Invalid Base64 throws inside the try and is only logged. Bytes that are not an image make
     * BitmapFactory return null. In both cases the caller gets null.
     */
    public static Bitmap decodeBase64Bitmap(String strBase64) {
        byte[] encodeByte = null;
        Bitmap bitmap = null;
        try {
            encodeByte = Base64.decode(strBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
