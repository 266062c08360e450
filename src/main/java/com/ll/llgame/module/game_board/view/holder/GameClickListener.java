/*
 * Click handler that opens the voting-game screen for one download entry. It passes the game's id,
 * the entry's id and name, and the game's name and thumbnail URL.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.view.View;

import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.game_board.item.DownloadEntry;

import java.util.Objects;

final class GameClickListener implements View.OnClickListener {

    final DownloadEntry data;

    @Override
    public final void onClick(View it) {
        // The game info is read when the click happens, so a null value throws
        // NullPointerException at that point, not when the listener is built.
        ViewJumpManager.jumpToVotingGame(Objects.requireNonNull(data.getGameInfo()).getId(),
                data.getEntryId(), data.getName(),
                Objects.requireNonNull(data.getGameInfo()).getBase().getName(),
                Objects.requireNonNull(data.getGameInfo()).getBase()
                        .getThumbnail()
                        .getUrl());
    }

    GameClickListener(DownloadEntry data) {
        this.data = data;
    }
}
