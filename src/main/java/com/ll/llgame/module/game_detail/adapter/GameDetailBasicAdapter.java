/*
 * Turns each view type of a game detail list into a holder: a title, a goods item or a no-data
 * placeholder. Each case passes a layout and the parent to a and wraps the view it returns in the
 * matching holder class. Any other view type throws IllegalArgumentException, so every item given
 * to this adapter must use 6, 4001 or 26.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.holder.NoDataHolder;
import com.ll.llgame.module.game_detail.holder.TitleHolder;
import com.ll.llgame.module.main.view.widget.GoodsViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailBasicAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {
    // Creates the item holder for the given view type
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        // Throws NullPointerException straight away when no parent group is passed in.
        Intrinsics.checkNotNullParameter(parent, "parent");
        com.chad.library.a.a.d_2<?> holder;
        View view;
        switch (viewType) {
            case 6:
                view = a(R.layout.holder_game_detail_title, parent);
                // Throws NullPointerException with the shown text if a returned null, so
                // TitleHolder never gets a null view.
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…ame_detail_title, parent)");
                holder = new TitleHolder(view);
                break;
            case 4001:
                view = a(R.layout.holder_account_goods, parent);
                holder = new GoodsViewHolder(view);
                break;
            case 26:
                view = a(R.layout.game_detail_sub_no_data, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.gam…tail_sub_no_data, parent)");
                holder = new NoDataHolder(view);
                break;
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
        return holder;
    }
}
