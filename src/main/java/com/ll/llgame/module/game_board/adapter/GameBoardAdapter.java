/*
 * Creates the holder for each view type of the game board list, pairing each type with one layout:
 * 1006 history top, 1001 detail item, 1002 no-more blank, 1004 voting top, 1005 no-list. Any other
 * type, including 1003, which GameBoardHistoryAdapter handles, throws IllegalArgumentException, so
 * a new item type must get a case here before it can be shown.
 */
package com.ll.llgame.module.game_board.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.game_board.view.holder.BlankHolder;
import com.ll.llgame.module.game_board.view.holder.HistoryTopHolder;
import com.ll.llgame.module.game_board.view.holder.NoListHolder;
import com.ll.llgame.module.game_board.view.holder.VotingDetailHolder;
import com.ll.llgame.module.game_board.view.holder.VotingTopHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameBoardAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    /**
     * 按 viewType 创建对应的 holder
     *
     * @param parent   parent
     * @param viewType viewType
     */
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Case order does not matter; each type maps to exactly one holder class and layout.
        switch (viewType) {
            case 1006:
                return new HistoryTopHolder(a(R.layout.holder_history_game_board_top, parent));
            case 1001:
                return new VotingDetailHolder(a(R.layout.holder_game_board_detail_item, parent));
            case 1002:
                return new BlankHolder(a(R.layout.holder_voting_game_board_no_more, parent));
            case 1004:
                return new VotingTopHolder(a(R.layout.holder_voting_game_board_top, parent));
            case 1005:
                return new NoListHolder(a(R.layout.holder_game_board_no_list, parent));
        }
        throw new IllegalArgumentException("wrong viewType!");
    }

}
