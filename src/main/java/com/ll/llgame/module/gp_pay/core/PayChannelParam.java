/*
 * A serializable set of public fields describing one charge. Count defaults to 1 and the strings
 * to empty rather than null. PayManager fills it, and subclasses add fields for their page.
 */
package com.ll.llgame.module.gp_pay.core;

import java.io.Serializable;

/** What the pay center is asked to charge: the channel, the pay type and the product bought. */
public class PayChannelParam implements Serializable {
    public int channelId;
    public int payType;
    public long gameId;
    public int count = 1;
    public float price;
    public String productId = "";
    public String productName = "";
    public String description = "";
    public String userId = "";
    public long voucherId;
    public String orderId = "";

    @Override
    public String toString() {
        // Leaves out the channel, user, product and order ids and the description.
        return "PayChannelParam{payType=" + payType + ", gameId=" + gameId + ", product=" + productName
                + ", count=" + count + ", price=" + price + ", voucherId=" + voucherId + "}";
    }
}
