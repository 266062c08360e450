/*
 * Ignores the view type and builds a CounterOfferHolder on the counter offer item layout for every
 * row, so the list has only one kind of row.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.CounterOfferHolder;

public class CounterOfferAdapter extends com.chad.library.a.a.c_2 {

    @Override
    protected com.chad.library.a.a.d_2 d(ViewGroup viewGroup, int i) {
        return new CounterOfferHolder(a(R.layout.holder_counter_offer_list_item, viewGroup));
    }

}
