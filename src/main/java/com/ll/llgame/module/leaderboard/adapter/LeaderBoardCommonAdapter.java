/*
 * Builds the view holders for the common leader board list, picking the layout and holder class by
 * item view type.
 */
package com.ll.llgame.module.leaderboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.leaderboard.holder.LeaderBoardItemHolder;
import com.ll.llgame.module.main.view.widget.holder.MainBottomTipsHolder;

public final class LeaderBoardCommonAdapter extends c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    // Creates the holder for the given item view type
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        com.chad.library.a.a.d_2<?> holder;
        View itemView;
        // Type 9901, the value LeaderBoardCommonEntity returns from g, gets a leader board item
        // holder, and type 1007 gets the bottom tips holder. Any other type throws
        // IllegalArgumentException, so every item placed in this adapter must report one of these
        // two types.
        if (viewType != 1007) {
            if (viewType != 9901) {
                throw new IllegalArgumentException("Leader board holder type is illegal");
            }

            itemView = this.a(R.layout.holder_leader_board_common_item, parent);
            holder = (com.chad.library.a.a.d_2)(new LeaderBoardItemHolder(itemView));
        } else {
            itemView = this.a(R.layout.holder_main_bottom_tips, parent);
            holder = (com.chad.library.a.a.d_2)(new MainBottomTipsHolder(itemView));
        }

        return holder;
    }

    /**
     * Has only a private constructor and no members; its one instance lives in the static
     * companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final LeaderBoardCommonAdapter.Companion companion = new LeaderBoardCommonAdapter.Companion();
}
