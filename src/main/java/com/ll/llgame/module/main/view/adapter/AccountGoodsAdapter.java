/*
 * Overrides the holder-choosing method d so that view type 4001 gets the account goods layout
 * wrapped in a GoodsViewHolder.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.GoodsViewHolder;

public class AccountGoodsAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2> {

    @Override
    protected d_2 d(ViewGroup parent, int viewType) {
        d_2 holder = null;
        // Only 4001 is handled; any other view type falls through and returns null instead of
        // throwing.
        switch (viewType) {
            case 4001: {
                View view = a(R.layout.holder_account_goods, parent);
                holder = new GoodsViewHolder(view);
                break;
            }
            default:
                break;
        }
        return holder;
    }
}
