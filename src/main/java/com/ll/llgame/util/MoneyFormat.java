/*
 * Turns yuan or fen amounts into decimal text through BigDecimal, rounding half-up; every overload
 * funnels into the double path, the long path or the fen path.
 */
package com.ll.llgame.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text with a fixed number of decimals, rounded half-up. format takes yuan; formatPrice takes
 * fen (hundredths, as prices are stored: an entry of 12.5 yuan is kept as 1250).
 */
public final class MoneyFormat {
    private MoneyFormat() {
    }

    /** 12.5 with 2 decimals gives "12.50". */
    public static String format(double yuan, int decimals) {
        // Going through Double.toString uses the shortest decimal form: 2.675 rounds to 2.68 here,
        // while new BigDecimal(2.675) would see 2.67499999… and give 2.67.
        return new BigDecimal(Double.toString(yuan)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(float yuan, int decimals) {
        // Float.toString first, so 0.1f becomes 0.1 rather than the 0.10000000149… that widening
        // the float straight to double would give.
        return format(Double.parseDouble(Float.toString(yuan)), decimals);
    }

    public static String format(long yuan, int decimals) {
        return BigDecimal.valueOf(yuan).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(int yuan, int decimals) {
        return format((long) yuan, decimals);
    }

    public static String format(double yuan) {
        return format(yuan, 2);
    }

    public static String format(float yuan) {
        return format(yuan, 2);
    }

    /** 1250 fen with 2 decimals gives "12.50". */
    public static String formatPrice(long fen, int decimals) {
        // movePointLeft(2) divides by 100 exactly: 1249 becomes 12.49, which with 1 decimal rounds
        // to 12.5.
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
