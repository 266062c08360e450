/*
 * Immutable text of the pay-now row, set once when BaseDiscountDialog builds its list and never
 * changed after that.
 */
package com.ll.llgame.module.recharge_welfare.dialog.adapter.model;

/** The single "pay now" row of PayDiscountDialog when the coins cover the whole price. */
public class PayData extends com.chad.library.a.a.c.c_2 {
    private String text;

    public PayData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int g() {
        return 3;
    }
}
