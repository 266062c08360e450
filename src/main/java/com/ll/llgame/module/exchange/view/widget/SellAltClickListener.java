/*
 * Posts a GameModels.PairRecord on the default EventBus; its first element is the item's account
 * and its second is the item's game uin info. AccountForSaleChildView installs this listener on
 * the sell button of sellable items.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.view.View;

import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.model.SaleAccountItem;

import org.greenrobot.eventbus.EventBus;

final class SellAltClickListener implements View.OnClickListener {
    final SaleAccountItem $data;

    SellAltClickListener(SaleAccountItem saleAccountItem) {
        this.$data = saleAccountItem;
    }

    @Override
    public final void onClick(View view) {
        EventBus eventBus = EventBus.getDefault();
        GameModels.PairRecord pairRecord = new GameModels.PairRecord();
        pairRecord.setFirst(this.$data.getAccount());
        pairRecord.setSecond(this.$data.getGameUinInfo());
        eventBus.post(pairRecord);
    }
}
