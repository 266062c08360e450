/*
 * Binds a LinearLayout root for the user's game section to three required children: a content
 * LinearLayout, a more button and a title. bind finds them by id and throws an exception naming
 * the first missing one.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ll.llgame.R;

public final class MineTabUserGameBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameContent;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private MineTabUserGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameContent, @NonNull TextView moreButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.gameContent = gameContent;
    this.moreButton = moreButton;
    this.title = title;
  }

  @NonNull
  public static MineTabUserGameBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is content, more button, then title, and a null at any step breaks out to
    // the throw with that step's id.
    missingId: {
      id = R.id.holder_mine_tab_user_game_content;
      LinearLayout gameContent = rootView.findViewById(id);
      if (gameContent == null) {
        break missingId;
      }

      id = R.id.my_game_more_btn;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.my_game_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all three children are found.
      return new MineTabUserGameBinding((LinearLayout) rootView, gameContent, moreButton, title);
    }
    // Example: if my_game_more_btn is absent, the message names that id and the title lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
