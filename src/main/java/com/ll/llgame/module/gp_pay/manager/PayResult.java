/*
 * Reply holder: compare resultCode with RESULT_OK before reading orderId and payData; otherwise
 * read errorCode and errorMsg.
 */
package com.ll.llgame.module.gp_pay.manager;

/** The pay center's answer to placing an order: 10000 placed (orderId, payData the pay page), else an error. */
public class PayResult {
    public static final int RESULT_OK = 10000;

    public int resultCode;
    public int errorCode;
    public String errorMsg;
    public String orderId;
    public String payData;
}
