/*
 * Creates the row holder for an income history list, which supports the single view type 1.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.IncomeHistoryHolder;

public class IncomeHistoryAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2> {

    @Override
    protected com.chad.library.a.a.d_2 d(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return new IncomeHistoryHolder(
                        a(R.layout.holder_exchange_income_history_item, viewGroup));
            // Any view type other than 1 returns null rather than throwing. Only type 1 rows may
            // therefore be placed in the data.
            default:
                return null;
        }
    }

}
