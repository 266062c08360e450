/*
 * Holder for placeholder items that binds no data and only hands its item view upward.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.module.game_board.item.PlaceholderItem;

public final class BlankHolder extends d_2<PlaceholderItem> {

    public BlankHolder(View itemView) {
        super(itemView);
    }
}
