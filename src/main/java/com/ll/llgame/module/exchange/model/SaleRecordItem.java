/*
 * Lets a sale record row be built from goods: setGoods stores the goods and derives from them the
 * sale item the parent class holds.
 */
package com.ll.llgame.module.exchange.model;

import com.net.proto.AccountProto2;

/**
 * A sale record row as the record page's buttons read it: the seller's goods, shown as a sale
 * record (state 2 on sale, 3 sold, 5 off shelf) whose item carries the counter-offer count.
 */
public class SaleRecordItem extends SaleRecordData {
    protected AccountProto2.Goods goods;

    public AccountProto2.Goods getGoods() {
        return goods;
    }

    public SaleRecordItem setGoods(AccountProto2.Goods goods) {
        this.goods = goods;
        // Goods status 2 becomes state 3 and status 3 becomes state 5; any other status, unknown
        // ones included, becomes state 2. Example: status 2 yields a sold record.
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
        // Runs after the goods are stored; the item is the goods' base and the time its publish
        // time, so getSaleItem always follows the latest setGoods. A null goods is stored and then
        // throws at getStatus, leaving the old sale item in place.
        setSaleItem(AccountProto2.SaleItem.newBuilder().setItem(goods.getBase()).setState(state)
                .setTime(goods.getBase().getTimeInfo().getPublishTime()).build());
        return this;
    }
}
