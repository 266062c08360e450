/*
 * A result code and message that PayEventBus hands to each listener; the message starts empty, not
 * null.
 */
package com.ll.llgame.module.gp_pay.core;

/**
 * How a payment page ended, posted on PayEventBus: 9000 paid, 4000 not paid, 6001 cancelled,
 * 1001 failed to start, 1004 login expired (message says so).
 */
public class PayResultEvent {
    public int resultCode;
    public String message = "";
}
