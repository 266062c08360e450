/*
 * Binds a tab entrance item layout rooted in a ConstraintLayout, exposing its icon, its red-dot
 * image and its label text. inflate builds the view tree and passes the root to bind. bind
 * resolves the three children by ID in order and throws a NullPointerException with the resource
 * name of the first one it cannot find.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

public final class MineTabEntranceItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final ImageView redDot;

  public final TextView text;

  private MineTabEntranceItemBinding(ConstraintLayout rootView, ImageView icon, ImageView redDot,
      TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.redDot = redDot;
    this.text = text;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it. The inflate call itself never attaches, so the view handed to bind is always this layout's
   * root.
   */
  public static MineTabEntranceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_tab_entranc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is icon, redDot, text; when several are missing, only the first in that order
   * appears in the message.
   */
  public static MineTabEntranceItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mine_tab_entrance_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.mine_tab_entrance_red_dot;
      ImageView redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }
      id = R.id.mine_tab_entrance_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      // All three lookups passed; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MineTabEntranceItemBinding((ConstraintLayout) rootView, icon, redDot, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
