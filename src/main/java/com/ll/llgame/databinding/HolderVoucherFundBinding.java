package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.widget.VoucherFundEntrance;

/**
 * Views of the fund entrance row on top of my vouchers (layout holder_voucher_fund): the monthly
 * card and the special coupon side by side in a LinearLayout root.
 */
public final class HolderVoucherFundBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoucherFundEntrance monthlyCard;

  @NonNull
  public final VoucherFundEntrance largeCoupon;

  private HolderVoucherFundBinding(@NonNull LinearLayout rootView,
      @NonNull VoucherFundEntrance monthlyCard, @NonNull VoucherFundEntrance largeCoupon) {
    this.rootView = rootView;
    this.monthlyCard = monthlyCard;
    this.largeCoupon = largeCoupon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Both entrances must be present, or NullPointerException names the missing id. */
  @NonNull
  public static HolderVoucherFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.monthly_card;
      VoucherFundEntrance monthlyCard = rootView.findViewById(id);
      if (monthlyCard == null) {
        break missingId;
      }

      id = R.id.large_coupon;
      VoucherFundEntrance largeCoupon = rootView.findViewById(id);
      if (largeCoupon == null) {
        break missingId;
      }

      return new HolderVoucherFundBinding((LinearLayout) rootView, monthlyCard, largeCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
