/*
 * Mutable per-order product fields; strings start empty rather than null and count starts at 1, so
 * unset fields still carry a value.
 */
package com.ll.llgame.module.gp_pay.model;

/** One order's product for the pay requests (place an order, pre-commit). */
public class PayOrderParam {
    public long gameId;
    public String productId = "";
    public String productName = "";
    public int count = 1;
    public float price;
    public String userId = "";
    public long voucherId;
    public String description = "";
}
