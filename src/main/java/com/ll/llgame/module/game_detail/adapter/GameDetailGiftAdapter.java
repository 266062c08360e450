/*
 * Turns view types of a game detail gift list into holders for section titles, per-game gift
 * entries, activity-and-notice entries and a no-data placeholder. Each of the four cases passes
 * one layout to a, checks the returned view for null, and wraps it in one holder class. Any
 * unlisted view type throws IllegalArgumentException.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.holder.ActivityNoticeHolder;
import com.ll.llgame.module.game_detail.holder.NoDataHolder;
import com.ll.llgame.module.game_detail.holder.TitleHolder;
import com.ll.llgame.module.gift.view.holder.OneGameGiftHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailGiftAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    // Creates the item holder for the given view type
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        // Throws NullPointerException at once when no parent is passed.
        Intrinsics.checkNotNullParameter(parent, "parent");
        com.chad.library.a.a.d_2<?> holder;
        View view;
        switch (viewType) {
            case 6:
                view = a(R.layout.holder_game_detail_title, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…ame_detail_title, parent)");
                holder = new TitleHolder(view);
                break;
            case 5003:
                view = a(R.layout.holder_game_gift, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.holder_game_gift, parent)");
                // The gift holder comes from the gift module, so this list shows gift entries in
                // the same holder used there.
                holder = new OneGameGiftHolder(view);
                break;
            // Here 21 gives an ActivityNoticeHolder, while GameDetailSubAdapter maps 21 to a
            // GameDetailTitleHolder. A view type number only has meaning inside the adapter that
            // receives it.
            case 21:
                view = a(R.layout.holder_activity_and_notice, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…ivity_and_notice, parent)");
                holder = new ActivityNoticeHolder(view);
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
