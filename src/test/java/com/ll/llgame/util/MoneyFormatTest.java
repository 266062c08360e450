/*
 * Checks MoneyFormat: formatPrice takes fen and divides by 100 (1250 gives 12.50, 5 gives 0.05),
 * while format takes yuan and rounds 12.345 up to 12.35.
 */
package com.ll.llgame.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Prices are kept in fen; screens show yuan with two decimals. */
public class MoneyFormatTest {
    @Test
    public void pricesInFenShowAsYuanWithTwoDecimals() {
        assertEquals("12.50", MoneyFormat.formatPrice(1250, 2));
        assertEquals("0.05", MoneyFormat.formatPrice(5, 2));
        assertEquals("30.00", MoneyFormat.format(30, 2));
        assertEquals("12.35", MoneyFormat.format(12.345, 2));
    }
}
