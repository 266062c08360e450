/*
 * Adds the QR page address and the order query's request type, default 2, to the charge fields.
 * PayManager fills both from the placed order.
 */
package com.ll.llgame.module.gp_pay.core.qr;

import com.ll.llgame.module.gp_pay.core.PayChannelParam;

/**
 * A payment made by scanning the pay center's QR page (url): the page stays open while the order
 * (orderId, asked for at the address of requestType) is polled.
 */
public class PayQrParam extends PayChannelParam {
    public String url = "";
    public int requestType = 2;
}
