/*
 * Checks input formats with anchored regular expressions for mainland mobile numbers, landlines,
 * passwords and names. Every public method goes through matches, which returns false for null
 * instead of throwing.
 */
package com.valrerel.haoniucookingoil.util;

import java.util.regex.Pattern;

/**
 * 输入格式校验：手机号、固话、密码、姓名
 */
public class PasswordValidator {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 固定电话：区号(0开头3-4位)，可带“-”，号码7-8位
     */
    private static final Pattern TEL = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    /**
     * 密码：6-16位字母或数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /**
     * 姓名：2-15个汉字(可含·)，或2-30个英文字母(可含空格)
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$|^[A-Za-z][A-Za-z ]{1,29}$");

    private static boolean matches(Pattern pattern, String text) {
        // matches tests the whole string. For example, "13000000000" passes MOBILE, but the
        // ten-digit "1300000000" fails.
        return text != null && pattern.matcher(text).matches();
    }

    public static boolean isMobile(String text) {
        return matches(MOBILE, text);
    }

    /**
     * Both "010-12345678" and "01012345678" pass, because the hyphen is optional.
     */
    public static boolean isTel(String text) {
        return matches(TEL, text);
    }

    public static boolean isValidPassword(String text) {
        return matches(PASSWORD, text);
    }

    public static boolean isValidName(String text) {
        return matches(NAME, text);
    }
}
