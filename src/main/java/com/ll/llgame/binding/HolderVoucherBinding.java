/*
 * Wraps an already-inflated voucher item whose root is a VoucherLayout, giving typed access to its
 * price text, status image, time and type layouts, and six text views. bind looks up the ten child
 * views by id in a fixed order. It stops at the first one it cannot find and throws
 * NullPointerException with that id's resource name. The instance is built only when every lookup
 * succeeds. There is no inflate method, so the caller inflates the layout and passes its root in.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.PriceTextView;
import com.ll.llgame.view.widget.VoucherLayout;

public final class HolderVoucherBinding {
  @NonNull
  private final VoucherLayout rootView;

  @NonNull
  public final PriceTextView priceText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final FrameLayout typeLayout;

  /**
   * Refers to the same VoucherLayout as rootView; it is the root, cast, not a child found by id.
   */
  @NonNull
  public final VoucherLayout voucherLayout;

  @NonNull
  public final TextView amountTipsText;

  @NonNull
  public final TextView btnTypeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView remainDayText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private HolderVoucherBinding(@NonNull VoucherLayout rootView, @NonNull PriceTextView priceText,
      @NonNull ImageView statusImage, @NonNull LinearLayout timeLayout,
      @NonNull FrameLayout typeLayout, @NonNull VoucherLayout voucherLayout,
      @NonNull TextView amountTipsText, @NonNull TextView btnTypeText,
      @NonNull TextView descriptionText, @NonNull TextView remainDayText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.statusImage = statusImage;
    this.timeLayout = timeLayout;
    this.typeLayout = typeLayout;
    this.voucherLayout = voucherLayout;
    this.amountTipsText = amountTipsText;
    this.btnTypeText = btnTypeText;
    this.descriptionText = descriptionText;
    this.remainDayText = remainDayText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static HolderVoucherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.holder_voucher_price;
      PriceTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.iv_holder_voucher_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.layout_holder_voucher_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.layout_holder_voucher_type;
      FrameLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      // This cast comes after the four lookups above. If those four succeed but the root is not a
      // VoucherLayout, ClassCastException is thrown here before the six text views are checked.
      VoucherLayout voucherLayout = (VoucherLayout) rootView;

      id = R.id.tv_holder_voucher_amount_tips;
      TextView amountTipsText = rootView.findViewById(id);
      if (amountTipsText == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_btn_type;
      TextView btnTypeText = rootView.findViewById(id);
      if (btnTypeText == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_remain_day;
      TextView remainDayText = rootView.findViewById(id);
      if (remainDayText == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_holder_voucher_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The first argument and voucherLayout are the same root object, so the binding holds it
      // under two fields.
      return new HolderVoucherBinding((VoucherLayout) rootView, priceText, statusImage, timeLayout,
          typeLayout, voucherLayout, amountTipsText, btnTypeText, descriptionText, remainDayText,
          timeText, titleText);
    }
    // Reached only by a break. For example, with no remain-day text view the message ends with
    // ":id/tv_holder_voucher_remain_day", and the time and title views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
