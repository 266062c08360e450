/*
 * Creates holders for the history list, which accepts only view type 1003 and builds a
 * HistoryHolder on the history list item layout for it; any other type throws
 * IllegalArgumentException.
 */
package com.ll.llgame.module.game_board.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.game_board.view.holder.HistoryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameBoardHistoryAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    /**
     * 按 viewType 创建对应的 holder
     *
     * @param parent   parent
     * @param viewType viewType
     */
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType != 1003) {
            throw new IllegalArgumentException("viewType is not defined");
        }
        return new HistoryHolder(a(R.layout.holder_game_board_history_list_item, parent));
    }

}
