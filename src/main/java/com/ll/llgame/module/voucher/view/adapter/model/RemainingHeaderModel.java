/*
 * Carries one count that VoucherTextHolder renders as 剩余N张, since TYPE 7 falls to the adapter's
 * default holder.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

/** The head of a voucher's record: how many of the voucher are left. */
public class RemainingHeaderModel extends com.chad.library.a.a.c.c_2 {
    public static final int TYPE = 7;

    /**
     * Stays 0 until set.
     */
    private int remaining;

    public RemainingHeaderModel setRemaining(int remaining) {
        this.remaining = remaining;
        return this;
    }

    public int getRemaining() {
        return remaining;
    }

    @Override
    public int g() {
        return TYPE;
    }
}
