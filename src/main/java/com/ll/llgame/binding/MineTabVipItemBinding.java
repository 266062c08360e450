/*
 * Binds a VIP item layout rooted in a ConstraintLayout, exposing the arrow, the growth text, the
 * level icon and the not-logged-in icon. bind wraps a view that already exists, as
 * FragmentMineBinding does with the sub-layout it finds under mine_tab_vip_item. It fails with a
 * NullPointerException naming the first child ID that has no view.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

public final class MineTabVipItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrow;

  public final TextView growth;

  public final ImageView levelIcon;

  public final ImageView notLoginIcon;

  private MineTabVipItemBinding(ConstraintLayout rootView, ImageView arrow, TextView growth,
      ImageView levelIcon, ImageView notLoginIcon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.growth = growth;
    this.levelIcon = levelIcon;
    this.notLoginIcon = notLoginIcon;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout, so a caller can act on the whole
   * item rather than on single children.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MineTabVipItemBinding bind(View rootView) {
    int id;
    // Lookup order decides which ID is reported when several are missing: arrow is checked first
    // and notLoginIcon last, with id updated before each lookup.
    missingId: {
      id = R.id.vip_item_arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.vip_item_growth;
      TextView growth = rootView.findViewById(id);
      if (growth == null) {
        break missingId;
      }

      id = R.id.vip_item_level_icon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.vip_item_not_login_icon;
      ImageView notLoginIcon = rootView.findViewById(id);
      if (notLoginIcon == null) {
        break missingId;
      }

      return new MineTabVipItemBinding((ConstraintLayout) rootView, arrow, growth, levelIcon,
          notLoginIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
