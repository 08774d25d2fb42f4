/*
 * Converts BigDecimal values to display strings: truncation without rounding, compact K/M/B
 * suffixes, fixed two-decimal rounding and raw text, plus a zero test. Each formatter has its own
 * fallback for null, so callers get "", "--", "0.00" or "0" depending on the method.
 */
package com.valrerel.haoniucookingoil.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化工具
 */
public class NumberUtil {

    /**
     * 截断到指定小数位数（不四舍五入）；没有小数点时去掉末尾的零
     * @param bd 原始BigDecimal
     * @param decimals 保留小数位数
     * @return 格式化后的字符串
     */
    public static String truncateDecimal(BigDecimal bd, int decimals) {
        if (bd == null) {
            return "";
        }
        String str = bd.toString();
        if (str.contains(".")) {
            int index = str.indexOf(".");
            // Compares the characters after the point plus one. For "12.3456" with 2 decimals,
            // index 2 gives 5 > 2 and substring(0, 5) is "12.34"; with decimals 0 the cut is at
            // the point, giving "12".
            if (str.length() - index > decimals) {
                return str.substring(0, decimals == 0 ? index : index + decimals + 1);
            }
            return str;
        }
        // Reached without a point, where toPlainString keeps the integer's zeros: "100" stays
        // "100" and 1E+3 becomes "1000".
        return bd.stripTrailingZeros().toPlainString();
    }

    /**
     * 大数值简化展示（K=千，M=百万，B=十亿，保留2位小数）
     * 如：1234.56→"1.23K"，567890→"567.89K"（<1000则不转换）
     * @param bd 原始BigDecimal
     * @return 简化后的字符串
     */
    public static String formatCompact(BigDecimal bd) {
        if (bd == null) {
            return "--";
        }
        BigDecimal K = new BigDecimal("1000");
        BigDecimal M = new BigDecimal("1000000");
        BigDecimal B = new BigDecimal("1000000000");
        // Every negative value is below K, so -5000 comes back as "-5000.00" with no suffix.
        if (bd.compareTo(K) < 0) {
            return bd.setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (bd.compareTo(M) < 0) {
            return bd.divide(K).setScale(2, RoundingMode.HALF_UP).toString() + "K";
        }
        if (bd.compareTo(B) < 0) {
            return bd.divide(M).setScale(2, RoundingMode.HALF_UP).toString() + "M";
        }
        return bd.divide(B).setScale(2, RoundingMode.HALF_UP).toString() + "B";
    }

    /**
     * 格式化保留两位小数（如"100"→"100.00"）
     * @param bd 原始BigDecimal
     * @return 格式化后的字符串
     */
    public static String formatTwoDecimals(BigDecimal bd) {
        if (bd == null) {
            return "0.00";
        }
        return bd.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 直接展示原始字符串（不做任何处理）
     * @param bd 原始BigDecimal
     * @return 原始字符串
     */
    public static String toPlainText(BigDecimal bd) {
        if (bd == null) {
            return "0";
        }
        return bd.toString();
    }

    /**
     * 判断是否为零
     * @param bd 原始BigDecimal
     * @return 是否为0
     */
    public static boolean isZero(BigDecimal bd) {
        // compareTo ignores scale, so 0.00 counts as zero; a null argument throws
        // NullPointerException.
        return bd.compareTo(new BigDecimal("0")) == 0;
    }
}
