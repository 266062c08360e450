/*
 * Turns view types of a game detail list into holders for a community banner, strategy entries,
 * question-and-answer entries, question tags and section titles. The view type alone picks both
 * the layout passed to a and the holder class that wraps the returned view. There are five cases,
 * each with its own number, and any other type throws IllegalArgumentException.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.holder.CommunityBannerHolder;
import com.ll.llgame.module.game_detail.holder.QaHolder;
import com.ll.llgame.module.game_detail.holder.QaTagHolder;
import com.ll.llgame.module.game_detail.holder.StrategyHolder;
import com.ll.llgame.module.game_detail.holder.TitleHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailExtraAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {
    // Creates the item holder for the given view type
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        // Throws NullPointerException when no parent is passed, before any layout is used.
        Intrinsics.checkNotNullParameter(parent, "parent");
        com.chad.library.a.a.d_2<?> holder;
        View view;
        switch (viewType) {
            case 29:
                view = a(R.layout.community_banner, parent);
                // Each case checks the returned view for null this way, so a null view throws
                // NullPointerException with the shown text instead of reaching a holder.
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.community_banner, parent)");
                holder = new CommunityBannerHolder(view);
                break;
            case 27:
                view = a(R.layout.holder_game_strategy, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.holder_game_strategy, parent)");
                holder = new StrategyHolder(view);
                break;

            case 23:
                view = a(R.layout.holder_game_detail_qa, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…r_game_detail_qa, parent)");
                holder = new QaHolder(view);
                break;
            case 28:
                view = a(R.layout.holder_game_detail_qa_tag, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…me_detail_qa_tag, parent)");
                holder = new QaTagHolder(view);
                break;
            // Case 6 uses the same layout and TitleHolder as in GameDetailBasicAdapter and
            // GameDetailGiftAdapter, so titles look the same across these lists.
            case 6:
                view = a(R.layout.holder_game_detail_title, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…ame_detail_title, parent)");
                holder = new TitleHolder(view);
                break;
            default:
                // A view type left out of this switch fails here as soon as a holder is needed for
                // it.
                throw new IllegalArgumentException("viewType is not defined");
        }
        return holder;
    }
}
