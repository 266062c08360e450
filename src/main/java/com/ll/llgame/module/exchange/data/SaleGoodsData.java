package com.ll.llgame.module.exchange.data;

import com.ll.llgame.module.exchange.model.SaleRecordItem;
import com.net.proto.AccountProto2;

/**
 * One of the seller's goods as the sale list loads it; shown as a sale record (state 2 on sale,
 * 3 sold, 5 off shelf) whose item carries the counter-offer count.
 */
public class SaleGoodsData extends SaleRecordItem {

    public SaleGoodsData setGoods(AccountProto2.Goods goods) {
        this.goods = goods;
        int state;
        switch (goods.getStatus()) {
            case 2:
                state = 3;
                break;
            case 3:
                state = 5;
                break;
            default:
                state = 2;
                break;
        }
        setSaleItem(AccountProto2.SaleItem.newBuilder().setItem(goods.getBase()).setState(state)
                .setTime(goods.getBase().getTimeInfo().getPublishTime()).build());
        return this;
    }
}
