/*
 * Binds the views of a layout whose root is a ConstraintLayout to typed public fields, and also
 * builds two nested bindings for sub-layouts found inside it. The static bind method looks up each
 * child by ID in a fixed order. It stops at the first ID that finds no view and turns that into a
 * NullPointerException naming the ID's resource name. It calls the private constructor only after
 * every lookup has succeeded, so a caller gets either a binding with every field set or an
 * exception, never a partial binding.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.shadow.ShadowView;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.MineInfoItem;
import com.ll.llgame.view.widget.PriceTextView;

public final class FragmentMineBinding {
  /**
   * Holds the same object that baseLayout exposes, because bind passes the cast root for both.
   */
  private final ConstraintLayout rootView;

  public final PriceTextView creditAmount;

  public final RelativeLayout creditEntrance;

  public final ImageView creditEntranceIcon;

  public final CommonImageView userHead;

  public final TextView userNickname;

  public final LinearLayout userNicknameLayout;

  public final ConstraintLayout baseLayout;

  public final LinearLayout baseDataLayout;

  public final MineInfoItem gift;

  public final MineInfoItem reservation;

  /**
   * Not a view itself: bind builds it from the view found under mine_tab_entrance_layout, and that
   * nested bind checks the sub-layout's own children.
   */
  public final MineTabEntranceBinding tabEntrance;

  /**
   * Built by MineTabVipItemBinding.bind from the view found under mine_tab_vip_item; its four
   * children are checked there, not here.
   */
  public final MineTabVipItemBinding tabVip;

  public final TextView vipIcon;

  public final MineInfoItem voucher;

  public final MineInfoItem wallet;

  public final ShadowView userIconShadow;

  /**
   * Only bind calls this, and only after each looked-up argument has passed its null check, so no
   * field is null once the object exists.
   */
  private FragmentMineBinding(ConstraintLayout rootView, PriceTextView creditAmount,
      RelativeLayout creditEntrance, ImageView creditEntranceIcon, CommonImageView userHead,
      TextView userNickname, LinearLayout userNicknameLayout, ConstraintLayout baseLayout,
      LinearLayout baseDataLayout, MineInfoItem gift, MineInfoItem reservation,
      MineTabEntranceBinding tabEntrance, MineTabVipItemBinding tabVip, TextView vipIcon,
      MineInfoItem voucher, MineInfoItem wallet, ShadowView userIconShadow) {
    this.rootView = rootView;
    this.creditAmount = creditAmount;
    this.creditEntrance = creditEntrance;
    this.creditEntranceIcon = creditEntranceIcon;
    this.userHead = userHead;
    this.userNickname = userNickname;
    this.userNicknameLayout = userNicknameLayout;
    this.baseLayout = baseLayout;
    this.baseDataLayout = baseDataLayout;
    this.gift = gift;
    this.reservation = reservation;
    this.tabEntrance = tabEntrance;
    this.tabVip = tabVip;
    this.vipIcon = vipIcon;
    this.voucher = voucher;
    this.wallet = wallet;
    this.userIconShadow = userIconShadow;
  }

  public static FragmentMineBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before calling findViewById, so
    // when a step breaks out, id still names the view that was not found.
    int id;
    // A break from this labeled block skips the return and lands on the error path below, so the
    // first missing view in lookup order is the one reported. Example: if credit_amount is found
    // but credit_entrance is not, id still equals credit_entrance's ID when the block is left.
    missingId: {
      id = R.id.credit_amount;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared type, so a view of another class under this ID fails with ClassCastException
      // rather than with the missing-view error.
      PriceTextView creditAmount = rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.credit_entrance;
      RelativeLayout creditEntrance = rootView.findViewById(id);
      if (creditEntrance == null) {
        break missingId;
      }

      id = R.id.credit_entrance_icon;
      ImageView creditEntranceIcon = rootView.findViewById(id);
      if (creditEntranceIcon == null) {
        break missingId;
      }

      id = R.id.fragment_mine_user_head;
      CommonImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.fragment_mine_user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.fragment_mine_user_nickname_layout;
      LinearLayout userNicknameLayout = rootView.findViewById(id);
      if (userNicknameLayout == null) {
        break missingId;
      }

      // The root itself serves as baseLayout, with no lookup. This cast throws ClassCastException
      // if rootView is not a ConstraintLayout, and it runs only after the six lookups above have
      // succeeded.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.mine_base_data_layout;
      LinearLayout baseDataLayout = rootView.findViewById(id);
      if (baseDataLayout == null) {
        break missingId;
      }

      id = R.id.mine_gift;
      MineInfoItem gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.mine_reservation;
      MineInfoItem reservation = rootView.findViewById(id);
      if (reservation == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_layout;
      View tabEntrance = rootView.findViewById(id);
      if (tabEntrance == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. If a child inside this sub-layout is
      // missing, the exception comes from that nested bind and names the child's ID instead of one
      // from this file.
      MineTabEntranceBinding binding_tabEntrance = MineTabEntranceBinding.bind(tabEntrance);

      id = R.id.mine_tab_vip_item;
      View tabVip = rootView.findViewById(id);
      if (tabVip == null) {
        break missingId;
      }
      // Same pattern for the VIP sub-layout, whose children MineTabVipItemBinding.bind verifies.
      MineTabVipItemBinding binding_tabVip = MineTabVipItemBinding.bind(tabVip);

      id = R.id.mine_vip_icon;
      TextView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.mine_voucher;
      MineInfoItem voucher = rootView.findViewById(id);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.mine_wallet;
      MineInfoItem wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.user_icon_shadow;
      ShadowView userIconShadow = rootView.findViewById(id);
      if (userIconShadow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, so that field and baseLayout refer to the same object.
      return new FragmentMineBinding((ConstraintLayout) rootView, creditAmount, creditEntrance,
          creditEntranceIcon, userHead, userNickname, userNicknameLayout, baseLayout,
          baseDataLayout, gift, reservation, binding_tabEntrance, binding_tabVip, vipIcon, voucher,
          wallet, userIconShadow);
    }
    // Reached only through a break. It turns the int ID left by the failed step into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing wallet view gives a message ending in the resource name of mine_wallet,
    // in the package:id/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
