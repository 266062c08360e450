/*
 * Turns view types of the main game detail list into holders for a game board, comments, a
 * no-comment placeholder, tips and a select row. Each of the five cases passes one layout to a and
 * checks the returned view for null, throwing NullPointerException with the shown text if it is
 * null. The view is then wrapped in one holder class. Any other view type throws
 * IllegalArgumentException, so data for this list must use only 35, 9, 18, 8 or 24.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.holder.GameDetailCommentHolder;
import com.ll.llgame.module.game_detail.holder.NoCommentHolder;
import com.ll.llgame.module.game_detail.holder.SelectViewHolder;
import com.ll.llgame.module.game_detail.holder.TipsViewHolder;
import com.ll.llgame.module.game_detail.widget.GameBoardViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailMainAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    // Creates the item holder for the given view type
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        // Throws NullPointerException at once when no parent is passed, before any case runs.
        Intrinsics.checkNotNullParameter(parent, "parent");
        com.chad.library.a.a.d_2<?> holder;
        View view;
        switch (viewType) {
            case 35:
                view = a(R.layout.view_game_detail_game_board, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.vie…etail_game_board, parent)");
                // This holder class comes from the game detail widget package, not from the holder
                // package that supplies the other four.
                holder = new GameBoardViewHolder(view);
                break;
            case 9:
                view = a(R.layout.holder_game_detail_comment, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…e_detail_comment, parent)");
                holder = new GameDetailCommentHolder(view);
                break;
            case 18:
                // Comments and the no-comment placeholder use separate view types, 9 and 18, with
                // their own layouts and holders.
                view = a(R.layout.holder_game_detail_no_comment, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…etail_no_comment, parent)");
                holder = new NoCommentHolder(view);
                break;
            case 8:
                view = a(R.layout.holder_game_detail_tips, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…game_detail_tips, parent)");
                holder = new TipsViewHolder(view);
                break;
            case 24:
                view = a(R.layout.holder_game_detail_select, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…me_detail_select, parent)");
                holder = new SelectViewHolder(view);
                break;
            default:
                // Any view type missing from this switch stops holder creation here, with the
                // shown message.
                throw new IllegalArgumentException("viewType is not defined");
        }
        return holder;
    }
}
