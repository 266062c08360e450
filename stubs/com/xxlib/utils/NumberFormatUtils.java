package com.xxlib.utils;

import java.util.Locale;

/**
 * Stand-in for the outside xxlib number formatter.
 */
public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    /** Always two decimals: 12 gives "12.00". */
    public static String formatDecimalMust(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** At most two decimals, trailing zeros dropped: 50.0 gives "50". */
    public static String format(float value) {
        return NumberUtils.format(value);
    }
}
