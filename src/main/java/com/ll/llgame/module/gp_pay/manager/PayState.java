/*
 * Immutable outcome of one payment that pairs a state code with its order id; there are constants
 * for every code the class comment lists except the missing-app one.
 */
package com.ll.llgame.module.gp_pay.manager;

/**
 * How a payment ended: 9000 paid, 4000 not paid (failed), 8000 unknown, 6002 no network,
 * 1003 the pay app is missing.
 */
public class PayState {
    public static final int PAID = 9000;
    public static final int FAILED = 4000;
    public static final int UNKNOWN = 8000;
    public static final int NO_NET = 6002;

    public final int stateCode;
    public final String orderId;

    public PayState(int stateCode, String orderId) {
        this.stateCode = stateCode;
        this.orderId = orderId;
    }
}
