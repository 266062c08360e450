package com.xxlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the outside xxlib exact decimal arithmetic on number strings (BigDecimal).
 */
public final class ArithUtils {
    private ArithUtils() {
    }

    /** a / b rounded half-up to scale decimals, e.g. ("12.5", "1", 2) gives "12.50". */
    public static String divide(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String divide(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiply(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    public static String mul(String a, String b) {
        return multiply(a, b);
    }

    public static String subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }
}
