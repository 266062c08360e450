/*
 * Bundles what one payment needs: params and payType are fixed at construction, while amount,
 * orderId and payData are filled in later, and requestType starts at 2.
 */
package com.ll.llgame.module.gp_pay.manager;

import com.ll.llgame.module.gp_pay.model.PayParams;

/** One order on its way to be paid: the screen's params, the pay type, and the center's order. */
public class PayOrder {
    public final PayParams params;
    public int payType;
    public float amount;
    public String orderId;
    public String payData;
    public int requestType = 2;

    public PayOrder(PayParams params, int payType) {
        this.params = params;
        this.payType = payType;
    }
}
