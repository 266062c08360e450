/*
 * Wraps one sale item for a record row; setSaleItem stores it and returns the row for chaining,
 * and SaleRecordItem overwrites it whenever its goods are set.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;
import com.net.proto.AccountProto2;

/** One sale record of the seller (item type 303). */
public class SaleRecordData extends c_2 {
    private AccountProto2.SaleItem saleItem;

    public AccountProto2.SaleItem getSaleItem() {
        return saleItem;
    }

    public SaleRecordData setSaleItem(AccountProto2.SaleItem saleItem) {
        this.saleItem = saleItem;
        return this;
    }

    @Override
    public int g() {
        return 303;
    }
}
