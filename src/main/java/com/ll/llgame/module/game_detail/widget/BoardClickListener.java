/*
 * Shared stateless click listener that opens the game board voting page whatever view was tapped;
 * one instance serves all views.
 */
package com.ll.llgame.module.game_detail.widget;

import android.view.View;

import com.ll.llgame.backsdk.ViewJumpManager;

final class BoardClickListener implements View.OnClickListener {
  public static final BoardClickListener INSTANCE = new BoardClickListener();

  @Override
  public final void onClick(View it) {
    ViewJumpManager.openGameBoardVoting();
  }
}
