/*
 * Carries the values one pay-method row shows: the order's end time and payable duration, the
 * offered third-party pay types, the user's balance and the order's amount. Each setter returns
 * the same object so the row is filled in one chain, and numbers never set stay 0.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;

import java.util.ArrayList;
import java.util.List;

/** The pay page's methods row (item type 201): the order's deadline, balance, amount and methods. */
public class PayMethodData extends c_2 {
    private long endTime;
    private long duration;
    /**
     * Starts as an empty list rather than null, so a row never filled still gives a list to
     * iterate; setPayMethods stores the list passed in as it is, null included.
     */
    private List<Integer> payMethods = new ArrayList<>();
    private double balance;
    private double amount;

    /** When the order expires, in seconds. */
    public long getEndTime() {
        return endTime;
    }

    public PayMethodData setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    /** How long the order could be paid, in seconds. */
    public long getDuration() {
        return duration;
    }

    public PayMethodData setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** The third-party pay types offered (1 Alipay, 2 WeChat). */
    public List<Integer> getPayMethods() {
        return payMethods;
    }

    /**
     * Replaces the whole list instead of adding to the default one.
     */
    public PayMethodData setPayMethods(List<Integer> payMethods) {
        this.payMethods = payMethods;
        return this;
    }

    /** The user's balance, in yuan. */
    public double getBalance() {
        return balance;
    }

    public PayMethodData setBalance(double balance) {
        this.balance = balance;
        return this;
    }

    /** The order's amount, in yuan. */
    public double getAmount() {
        return amount;
    }

    public PayMethodData setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public int g() {
        return 201;
    }
}
