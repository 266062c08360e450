/*
 * Turns view types of a game detail sub list into holders for an activity block with a title,
 * welfare, rebate, credit, a game introduction, a no-data placeholder and guessed-game entries.
 * Each of the seven cases passes one layout to a and checks the returned view for null, throwing
 * NullPointerException with the shown text if it is null. The view is then wrapped in one holder
 * class. Any other view type throws IllegalArgumentException.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.holder.GameDetailTitleHolder;
import com.ll.llgame.module.game_detail.holder.GameIntroHolder;
import com.ll.llgame.module.game_detail.holder.NoDataHolder;
import com.ll.llgame.module.game_detail.holder.RebateViewHolder;
import com.ll.llgame.module.game_detail.holder.SubCreditHolder;
import com.ll.llgame.module.game_detail.holder.WelfareViewHolder;
import com.ll.llgame.module.guess.view.GuessGameHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailSubAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {
    // Creates the item holder for the given view type
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        com.chad.library.a.a.d_2<?> holder;
        View view;
        switch (viewType) {
            // Here 21 gives a GameDetailTitleHolder, while GameDetailGiftAdapter maps the same
            // number to an ActivityNoticeHolder. Data must therefore carry the numbers this
            // adapter expects.
            case 21:
                view = a(R.layout.holder_game_detail_activity_with_title, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…ivity_with_title, parent)");
                holder = new GameDetailTitleHolder(view);
                break;
            case 30:
                view = a(R.layout.holder_game_detail_sub_welfare, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…tail_sub_welfare, parent)");
                holder = new WelfareViewHolder(view);
                break;
            case 31:
                view = a(R.layout.holder_game_detail_sub_rebate, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…etail_sub_rebate, parent)");
                holder = new RebateViewHolder(view);
                break;
            case 33:
                view = a(R.layout.holder_game_detail_sub_credit, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…etail_sub_credit, parent)");
                holder = new SubCreditHolder(view);
                break;
            // The view types are not in number order; 33 comes before 32. Case order does not
            // affect which holder a type gets.
            case 32:
                view = a(R.layout.holder_game_detail_sub_detail, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…etail_sub_detail, parent)");
                holder = new GameIntroHolder(view);
                break;
            // This uses the same no-data layout and NoDataHolder as GameDetailBasicAdapter and
            // GameDetailGiftAdapter under the same number, 26.
            case 26:
                view = a(R.layout.game_detail_sub_no_data, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.gam…tail_sub_no_data, parent)");
                holder = new NoDataHolder(view);
                break;
            case 34:
                // This holder class comes from the guess module, so guessed-game rows here are
                // built by that module's holder.
                view = a(R.layout.holder_guess_game_list_item, parent);
                Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…s_game_list_item, parent)");
                holder = new GuessGameHolder(view);
                break;
            default:
                // A view type missing from these seven cases stops holder creation here.
                throw new IllegalArgumentException("viewType is not defined");
        }
        return holder;
    }
}
