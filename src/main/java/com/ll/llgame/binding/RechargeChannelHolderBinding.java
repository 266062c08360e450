/*
 * Binds a recharge channel row under a RelativeLayout root: an icon, a name text view and a
 * right-side image. bind looks up each by id in that order and returns the holder only when all
 * three are found. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class RechargeChannelHolderBinding {
  /**
   * Private root with no getter here.
   */
  private final RelativeLayout rootView;

  public final ImageView holderRechargeChannelIcon;

  public final TextView holderRechargeChannelName;

  public final ImageView ivHolderRechargeRight;

  private RechargeChannelHolderBinding(RelativeLayout rootView,
      ImageView holderRechargeChannelIcon, TextView holderRechargeChannelName,
      ImageView ivHolderRechargeRight) {
    this.rootView = rootView;
    this.holderRechargeChannelIcon = holderRechargeChannelIcon;
    this.holderRechargeChannelName = holderRechargeChannelName;
    this.ivHolderRechargeRight = ivHolderRechargeRight;
  }

  /**
   * The argument must be the RelativeLayout row root; the cast runs after the three lookups
   * succeed.
   */
  public static RechargeChannelHolderBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.holder_recharge_channel_icon;
      ImageView holderRechargeChannelIcon = rootView.findViewById(id);
      if (holderRechargeChannelIcon == null) {
        break missingId;
      }

      id = R.id.holder_recharge_channel_name;
      TextView holderRechargeChannelName = rootView.findViewById(id);
      if (holderRechargeChannelName == null) {
        break missingId;
      }

      id = R.id.iv_holder_recharge_right;
      ImageView ivHolderRechargeRight = rootView.findViewById(id);
      if (ivHolderRechargeRight == null) {
        break missingId;
      }

      // The fields are final, so a holder stays tied to the views of the row it was built from.
      return new RechargeChannelHolderBinding((RelativeLayout) rootView,
          holderRechargeChannelIcon, holderRechargeChannelName, ivHolderRechargeRight);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
