/*
 * Binds the six children of a user game row under a LinearLayout root: an icon, a name layout, the
 * name, a discount label, the last login time text and a button. Both inflate overloads finish in
 * bind, which checks the ids in order inside a labelled block. A null lookup breaks out with id
 * set to that id, and the code after the block throws a NullPointerException carrying its resource
 * name. A binding is returned only when every field is non-null.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.R;

/**
 * Holds the views of R.layout.view_user_game_list_item. The inside of UserGameListItem: icon, name with discount label, last login time, button.
 */
public final class UserGameListItemViewBinding {
  private final LinearLayout rootView;

  public final CommonImageView userGameListItemIcon;
  public final LinearLayout userGameListItemNameLayout;
  public final TextView userGameListItemName;
  public final DiscountLabelView userGameListItemDiscount;
  public final TextView userGameListItemLastLoginTime;
  public final TextView userGameListItemButton;

  private UserGameListItemViewBinding(LinearLayout rootView, CommonImageView userGameListItemIcon, LinearLayout userGameListItemNameLayout, TextView userGameListItemName, DiscountLabelView userGameListItemDiscount, TextView userGameListItemLastLoginTime, TextView userGameListItemButton) {
    this.rootView = rootView;
    this.userGameListItemIcon = userGameListItemIcon;
    this.userGameListItemNameLayout = userGameListItemNameLayout;
    this.userGameListItemName = userGameListItemName;
    this.userGameListItemDiscount = userGameListItemDiscount;
    this.userGameListItemLastLoginTime = userGameListItemLastLoginTime;
    this.userGameListItemButton = userGameListItemButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static UserGameListItemViewBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  public static UserGameListItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the row itself, which bind casts. addView
    // below attaches it only on request, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserGameListItemViewBinding bind(View rootView) {
    int id;
    // Example: if only the discount label is absent, the icon, name layout and name pass. id
    // becomes R.id.user_game_list_item_discount, the break fires, and the later lookups never run.
    missingId: {
      id = R.id.user_game_list_item_icon;
      CommonImageView userGameListItemIcon = rootView.findViewById(id);
      if (userGameListItemIcon == null) {
        break missingId;
      }
      id = R.id.user_game_list_item_name_layout;
      LinearLayout userGameListItemNameLayout = rootView.findViewById(id);
      if (userGameListItemNameLayout == null) {
        break missingId;
      }
      id = R.id.user_game_list_item_name;
      TextView userGameListItemName = rootView.findViewById(id);
      if (userGameListItemName == null) {
        break missingId;
      }
      id = R.id.user_game_list_item_discount;
      DiscountLabelView userGameListItemDiscount = rootView.findViewById(id);
      if (userGameListItemDiscount == null) {
        break missingId;
      }
      id = R.id.user_game_list_item_last_login_time;
      TextView userGameListItemLastLoginTime = rootView.findViewById(id);
      if (userGameListItemLastLoginTime == null) {
        break missingId;
      }
      id = R.id.user_game_list_item_button;
      TextView userGameListItemButton = rootView.findViewById(id);
      if (userGameListItemButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new UserGameListItemViewBinding((LinearLayout) rootView, userGameListItemIcon, userGameListItemNameLayout, userGameListItemName, userGameListItemDiscount, userGameListItemLastLoginTime, userGameListItemButton);
    }
    // Only a break reaches this line, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
