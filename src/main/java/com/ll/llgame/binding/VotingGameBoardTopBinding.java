/*
 * Binds an already-inflated board header rooted at a ConstraintLayout, exposing its cup, question
 * and voting images and its time and title texts. bind looks up the five children by id in order
 * and throws NullPointerException naming the first one it cannot find. The root is cast only when
 * all five exist.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

public final class VotingGameBoardTopBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cupImage;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView votingImage;

  private VotingGameBoardTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cupImage, @NonNull ImageView questionImage, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull ImageView votingImage) {
    this.rootView = rootView;
    this.cupImage = cupImage;
    this.questionImage = questionImage;
    this.timeText = timeText;
    this.titleText = titleText;
    this.votingImage = votingImage;
  }

  @NonNull
  public static VotingGameBoardTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.holder_voting_game_board_top_cup;
      ImageView cupImage = rootView.findViewById(id);
      if (cupImage == null) {
        break missingId;
      }

      id = R.id.holder_voting_game_board_top_question;
      ImageView questionImage = rootView.findViewById(id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.holder_voting_game_board_top_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.holder_voting_game_board_top_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.holder_voting_game_board_top_voting;
      ImageView votingImage = rootView.findViewById(id);
      if (votingImage == null) {
        break missingId;
      }

      // Because the cast comes last, a root that is not a ConstraintLayout surfaces as
      // ClassCastException only when every child id is present.
      return new VotingGameBoardTopBinding((ConstraintLayout) rootView, cupImage, questionImage,
          timeText, titleText, votingImage);
    }
    // For example, with the question image absent, the cup lookup passes, the second lookup
    // breaks, and the message names holder_voting_game_board_top_question; the three later views
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
