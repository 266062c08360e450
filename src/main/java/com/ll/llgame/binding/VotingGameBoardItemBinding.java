/*
 * Binds one voting game board item, an icon and a name under a LinearLayout root, to a view the
 * caller has already inflated; bind finds both children or throws, naming the first absent ID.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class VotingGameBoardItemBinding {
  private final LinearLayout rootView;

  public final CommonImageView icon;

  public final TextView name;

  private VotingGameBoardItemBinding(LinearLayout rootView,
      CommonImageView icon, TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  /**
   * bind is the only factory here, so the caller must inflate the item layout itself and pass its
   * root.
   */
  public static VotingGameBoardItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.voting_game_board_game_item_icon;
      CommonImageView icon = (CommonImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.voting_game_board_game_item_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new VotingGameBoardItemBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
