/*
 * Checks mobile numbers through PasswordValidator and ID-card numbers against a pattern; null
 * input returns false for both.
 */
package com.valrerel.haoniucookingoil.util;

import java.util.regex.Pattern;

/**
 * 号码校验：手机号、身份证号
 */
public class CheckUtil {

    /**
     * 身份证号：15位数字，或17位数字加一位数字/X
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{15}$|^\\d{17}[0-9Xx]$");

    public static boolean isMobile(String text) {
        return PasswordValidator.isMobile(text);
    }

    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }
}
