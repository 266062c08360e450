/*
 * Binds the eight child views of a recycle-account row under a LinearLayout root. They are a
 * CheckBox, an icon, four text views and two LinearLayout containers. The caller passes an
 * inflated row root to bind, which finds each child by id in a fixed order. bind builds the holder
 * only if all are present and otherwise throws a NullPointerException naming the first missing id.
 * Each field holds a direct reference, so callers can read or update these views without searching
 * the tree again.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class RecycleAccountItemBinding {
  /**
   * Private root with no getter in this class; callers keep the view they passed in.
   */
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the element with id checkbox_cheese must be a CheckBox or a subclass;
   * any other class throws ClassCastException on assignment.
   */
  public final CheckBox checkboxCheese;

  public final TextView gameAccountName;

  public final CommonImageView recycleAccountDetailGameIcon;

  public final TextView recycleButton;

  public final TextView recycleGameName;

  /**
   * A container found by id; its own children are not bound here and must be reached through it.
   */
  public final LinearLayout recycleInfoContent;

  public final LinearLayout recycleIsConsignment;

  public final TextView recycleRealCharge;

  private RecycleAccountItemBinding(LinearLayout rootView, CheckBox checkboxCheese,
      TextView gameAccountName, CommonImageView recycleAccountDetailGameIcon,
      TextView recycleButton, TextView recycleGameName, LinearLayout recycleInfoContent,
      LinearLayout recycleIsConsignment, TextView recycleRealCharge) {
    this.rootView = rootView;
    this.checkboxCheese = checkboxCheese;
    this.gameAccountName = gameAccountName;
    this.recycleAccountDetailGameIcon = recycleAccountDetailGameIcon;
    this.recycleButton = recycleButton;
    this.recycleGameName = recycleGameName;
    this.recycleInfoContent = recycleInfoContent;
    this.recycleIsConsignment = recycleIsConsignment;
    this.recycleRealCharge = recycleRealCharge;
  }

  /**
   * The root passed in must be a LinearLayout; the cast is checked only after all eight children
   * have been found.
   */
  public static RecycleAccountItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkbox_cheese;
      CheckBox checkboxCheese = rootView.findViewById(id);
      if (checkboxCheese == null) {
        break missingId;
      }

      id = R.id.game_account_name;
      TextView gameAccountName = rootView.findViewById(id);
      if (gameAccountName == null) {
        break missingId;
      }

      id = R.id.recycle_account_detail_game_icon;
      CommonImageView recycleAccountDetailGameIcon = rootView.findViewById(id);
      if (recycleAccountDetailGameIcon == null) {
        break missingId;
      }

      id = R.id.recycle_button;
      TextView recycleButton = rootView.findViewById(id);
      if (recycleButton == null) {
        break missingId;
      }

      id = R.id.recycle_game_name;
      TextView recycleGameName = rootView.findViewById(id);
      if (recycleGameName == null) {
        break missingId;
      }

      id = R.id.recycle_info_content;
      LinearLayout recycleInfoContent = rootView.findViewById(id);
      if (recycleInfoContent == null) {
        break missingId;
      }

      id = R.id.recycle_is_consignment;
      LinearLayout recycleIsConsignment = rootView.findViewById(id);
      if (recycleIsConsignment == null) {
        break missingId;
      }

      id = R.id.recycle_real_charge;
      TextView recycleRealCharge = rootView.findViewById(id);
      if (recycleRealCharge == null) {
        break missingId;
      }

      // Parameter order must match the constructor. Several arguments share TextView or
      // LinearLayout types, so a swap would compile silently.
      return new RecycleAccountItemBinding((LinearLayout) rootView, checkboxCheese,
          gameAccountName, recycleAccountDetailGameIcon, recycleButton, recycleGameName,
          recycleInfoContent, recycleIsConsignment, recycleRealCharge);
    }
    // The message reports one id only; other missing children appear only after this one is added
    // and bind runs again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
