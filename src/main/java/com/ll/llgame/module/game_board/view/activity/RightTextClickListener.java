/*
 * A single shared click handler for the detail page's title-bar right text, which reports event
 * 103100 and opens the game board history list.
 */
package com.ll.llgame.module.game_board.view.activity;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;

final class RightTextClickListener implements View.OnClickListener {

    public static final RightTextClickListener INSTANCE = new RightTextClickListener();

    @Override
    public final void onClick(View it) {
        StatManager.getInstance().newEvent().report(103100);
        ViewJumpManager.INSTANCE.openGameBoardHistoryList();
    }
}
