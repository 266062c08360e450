/*
 * Narrows setGoods's return type so that calls chain as SaleGoodsData, leaving the actual work to
 * SaleRecordItem.setGoods.
 */
package com.ll.llgame.module.exchange.data;

import com.ll.llgame.module.exchange.model.SaleRecordItem;
import com.net.proto.AccountProto2;

/** One of the seller's goods as the sale list loads it (a SaleRecordItem row). */
public class SaleGoodsData extends SaleRecordItem {

    @Override
    public SaleGoodsData setGoods(AccountProto2.Goods goods) {
        super.setGoods(goods);
        return this;
    }
}
