/*
 * Plain mutable holder with no defaults: every field starts null or 0 until the screen that wants
 * the purchase fills it in.
 */
package com.ll.llgame.module.gp_pay.model;

import android.app.Activity;

/** What a screen wants to buy, as the pay manager keeps it while an order is placed and paid. */
public class PayParams {
    public Activity activity;
    public int count;
    public String orderId;
    public String productName;
    public float price;
    public float totalPrice;
    public String productDesc;
    public String reserved;
    public String extra;
}
