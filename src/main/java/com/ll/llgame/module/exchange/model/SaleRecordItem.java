package com.ll.llgame.module.exchange.model;

import com.net.proto.AccountProto2;

/** A sale record row as the record page's buttons read it: the seller's goods. */
public class SaleRecordItem extends SaleRecordData {
    protected AccountProto2.Goods goods;

    public AccountProto2.Goods getGoods() {
        return goods;
    }
}
