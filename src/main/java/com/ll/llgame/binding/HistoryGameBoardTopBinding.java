/*
 * Binds a ConstraintLayout root for the top entry of a history board to three required children: a
 * description, a medal image and a title. bind finds each by id and builds the binding only when
 * all three exist, otherwise it throws an exception naming the missing id.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

public final class HistoryGameBoardTopBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topDesc;

  @NonNull
  public final ImageView topMedal;

  @NonNull
  public final TextView topTitle;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private HistoryGameBoardTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView topDesc, @NonNull ImageView topMedal, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topDesc = topDesc;
    this.topMedal = topMedal;
    this.topTitle = topTitle;
  }

  @NonNull
  public static HistoryGameBoardTopBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order desc, medal, title, and the first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.holder_history_game_board_top_desc;
      TextView topDesc = rootView.findViewById(id);
      if (topDesc == null) {
        break missingId;
      }

      id = R.id.holder_history_game_board_top_medal;
      ImageView topMedal = rootView.findViewById(id);
      if (topMedal == null) {
        break missingId;
      }

      id = R.id.holder_history_game_board_top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all three children are found.
      return new HistoryGameBoardTopBinding((ConstraintLayout) rootView, topDesc, topMedal,
          topTitle);
    }
    // Example: if only the medal id is absent, desc is found, the medal lookup breaks out, and the
    // message names holder_history_game_board_top_medal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
