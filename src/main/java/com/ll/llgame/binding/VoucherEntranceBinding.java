/*
 * Binds an already-inflated LinearLayout that holds two VoucherFundEntrance views found by id, and
 * exposes the root again as entranceContainer. bind throws NullPointerException naming the first
 * of the two ids that is missing.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.widget.VoucherFundEntrance;

public final class VoucherEntranceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoucherFundEntrance largeCouponEntrance;

  @NonNull
  public final VoucherFundEntrance monthlyCardEntrance;

  /**
   * Same object as rootView, taken by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout entranceContainer;

  private VoucherEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull VoucherFundEntrance largeCouponEntrance,
      @NonNull VoucherFundEntrance monthlyCardEntrance, @NonNull LinearLayout entranceContainer) {
    this.rootView = rootView;
    this.largeCouponEntrance = largeCouponEntrance;
    this.monthlyCardEntrance = monthlyCardEntrance;
    this.entranceContainer = entranceContainer;
  }

  @NonNull
  public static VoucherEntranceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.large_coupon;
      VoucherFundEntrance largeCouponEntrance = rootView.findViewById(id);
      if (largeCouponEntrance == null) {
        break missingId;
      }

      id = R.id.monthly_card;
      VoucherFundEntrance monthlyCardEntrance = rootView.findViewById(id);
      if (monthlyCardEntrance == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type fails here with
      // ClassCastException only when both entrances exist.
      LinearLayout entranceContainer = (LinearLayout) rootView;

      return new VoucherEntranceBinding((LinearLayout) rootView, largeCouponEntrance,
          monthlyCardEntrance, entranceContainer);
    }
    // For example, a missing monthly card entrance gives a message ending in ":id/monthly_card",
    // after the large coupon lookup has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
