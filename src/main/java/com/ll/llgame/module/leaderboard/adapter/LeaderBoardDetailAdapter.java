/*
 * Builds the view holders for the leader board detail list by item view type, reusing the game
 * board's VotingDetailHolder for its rows.
 */
package com.ll.llgame.module.leaderboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.game_board.view.holder.VotingDetailHolder;
import com.ll.llgame.module.main.view.widget.holder.MainBottomTipsHolder;

public final class LeaderBoardDetailAdapter extends c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    // Creates the holder for the given item view type
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        com.chad.library.a.a.d_2<?> holder;
        View itemView;
        // Type 1001 gets a VotingDetailHolder on the game board detail layout, and 1007 gets the
        // bottom tips holder; any other type throws. Unlike the common adapter, 9901 is rejected
        // here, so LeaderBoardCommonEntity items cannot be shown in this list.
        if (viewType != 1001) {
            if (viewType != 1007) {
                throw new IllegalArgumentException("Leader board holder type is illegal");
            }

            itemView = this.a(R.layout.holder_main_bottom_tips, parent);
            holder = (com.chad.library.a.a.d_2)(new MainBottomTipsHolder(itemView));
        } else {
            VotingDetailHolder.Companion holderCompanion = VotingDetailHolder.companion;
            itemView = this.a(R.layout.holder_game_board_detail_item, parent);
            holder = (com.chad.library.a.a.d_2)(new VotingDetailHolder(itemView));
        }

        return holder;
    }

    /**
     * Has only a private constructor and no members; only the static field below creates it.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final LeaderBoardDetailAdapter.Companion companion = new LeaderBoardDetailAdapter.Companion();
}
