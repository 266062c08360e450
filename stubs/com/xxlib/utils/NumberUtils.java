package com.xxlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the outside xxlib number utility: amounts without trailing zeros and counts in 万.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounds half-up to the given decimals and drops trailing zeros: 12.50 gives "12.5", 3.0 gives "3". */
    static String trim(double value, int decimals) {
        BigDecimal d = new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /** A money amount: at most two decimals, no unit. */
    public static String format(double value) {
        return trim(value, 2);
    }

    /** One decimal at most, e.g. a discount 8.5. */
    public static String formatFloat(double value) {
        return trim(value, 1);
    }

    /** Counts below 10000 as they are; larger ones in 万 with one decimal: 12345 gives "1.2万". */
    public static String formatNumber(float value) {
        return CountFormatUtils.formatCount((long) value, 1);
    }

    public static String formatCount(float value) {
        return formatNumber(value);
    }
}
