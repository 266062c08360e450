/*
 * Wraps one fund item and shows it as a money row by copying its amount.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

import com.proto.data.FundProto;

/** One entry of a voucher's record (a fund item): shown as its money amount. */
public class FundItemModel extends VoucherMoneyData {
    private FundProto.FundItem item = FundProto.FundItem.getDefaultInstance();

    public FundItemModel setItem(FundProto.FundItem item) {
        this.item = item;
        // money follows item only through this setter.
        setMoney(item.getAmount());
        return this;
    }

    public FundProto.FundItem getItem() {
        return item;
    }
}
