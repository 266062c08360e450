/*
 * On click, posts a PairRecord holding the item's account and game uin info on the default
 * EventBus, the same event SellAltClickListener posts. AccountForSaleChildView sets this listener
 * first on every sell button.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.view.View;

import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.model.SaleAccountItem;

import org.greenrobot.eventbus.EventBus;

final class SellClickListener implements View.OnClickListener {
    final SaleAccountItem $data;

    SellClickListener(SaleAccountItem saleAccountItem) {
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
