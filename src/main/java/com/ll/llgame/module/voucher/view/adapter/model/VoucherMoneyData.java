/*
 * Holds one amount as a double for money rows; TYPE 9 makes VoucherListAdapter use
 * VoucherMoneyHolder, for subclasses too.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

/** A row that shows one money amount (in yuan). */
public class VoucherMoneyData extends com.chad.library.a.a.c.c_2 {
    public static final int TYPE = 9;

    private double money;

    public double getMoney() {
        return money;
    }

    public VoucherMoneyData setMoney(double money) {
        this.money = money;
        return this;
    }

    @Override
    public int g() {
        return TYPE;
    }
}
