/*
 * Binds a LinearLayout root for a leaderboard row to its two required children, a game list item
 * view and a rank number view. bind finds both by id and throws an exception naming the missing id
 * if either is absent.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;
import com.ll.llgame.module.main.view.widget.RankingNumView;

public final class LeaderBoardItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonGameListItemView gameItem;

  @NonNull
  public final RankingNumView rankView;

  /**
   * Only bind calls this, with both children already found.
   */
  private LeaderBoardItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonGameListItemView gameItem, @NonNull RankingNumView rankView) {
    this.rootView = rootView;
    this.gameItem = gameItem;
    this.rankView = rankView;
  }

  @NonNull
  public static LeaderBoardItemBinding bind(@NonNull View rootView) {
    int id;
    // The game item is looked up before the rank view, so when both are absent the message names
    // leader_board_game_item.
    missingId: {
      id = R.id.leader_board_game_item;
      CommonGameListItemView gameItem = rootView.findViewById(id);
      if (gameItem == null) {
        break missingId;
      }

      id = R.id.leader_board_rank;
      RankingNumView rankView = rootView.findViewById(id);
      if (rankView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; any other root type
      // throws ClassCastException here.
      return new LeaderBoardItemBinding((LinearLayout) rootView, gameItem, rankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
