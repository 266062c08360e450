package com.xxlib.utils;

/**
 * Stand-in for the outside xxlib price utility: a yuan amount with at most two decimals.
 */
public final class PriceUtils {
    private PriceUtils() {
    }

    public static String format(float yuan) {
        return NumberUtils.format(yuan);
    }
}
