/*
 * Handles taps on the previous-boards title bar text by reporting a statistics event and opening
 * the board history list.
 */
package com.ll.llgame.module.game_board.view.activity;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;

final class PreviousBoardClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every title bar.
     */
    public static final PreviousBoardClickListener INSTANCE = new PreviousBoardClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatManager.getInstance().newEvent().report(103109);
        ViewJumpManager.INSTANCE.openGameBoardHistoryList();
    }
}
