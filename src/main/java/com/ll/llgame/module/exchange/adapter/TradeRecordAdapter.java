/*
 * Creates holders for a trade record list that mixes purchase rows (view type 301) and sale rows
 * (view type 303).
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.PurchaseRecordHolder;
import com.ll.llgame.module.exchange.view.widget.holder.SaleRecordHolder;

public class TradeRecordAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2> {

    @Override
    protected com.chad.library.a.a.d_2 d(ViewGroup viewGroup, int i) {
        switch (i) {
            case 301:
                return new PurchaseRecordHolder(
                        a(R.layout.holder_purchase_record_item, viewGroup));
            case 303:
                return new SaleRecordHolder(a(R.layout.holder_sale_record_item, viewGroup));
            // Type 302 and every other value are rejected with IllegalArgumentException.
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }

}
