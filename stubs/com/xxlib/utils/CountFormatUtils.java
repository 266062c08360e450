package com.xxlib.utils;

/**
 * Stand-in for the outside xxlib count formatter: counts of 10000 and over are shown in 万 (亿 from 10^8).
 */
public final class CountFormatUtils {
    private CountFormatUtils() {
    }

    public static String formatCount(long count, int decimals) {
        if (count < 10000L) {
            return String.valueOf(count);
        }
        if (count < 100000000L) {
            return NumberUtils.trim(count / 10000.0, decimals) + "万";
        }
        return NumberUtils.trim(count / 100000000.0, decimals) + "亿";
    }
}
