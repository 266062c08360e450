/*
 * Gives typed access to the views of the income_detail_view layout, a FrameLayout-rooted panel of
 * income texts, a divider, a close image and a background image. inflate creates the tree,
 * attaches it to a parent when asked, and passes the root to bind; bind can also take a tree
 * inflated elsewhere. bind checks the seventeen children by id in declaration order and constructs
 * the binding only if none is missing. Otherwise it throws NullPointerException naming the first
 * absent id.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;

public final class IncomeDetailViewBinding {
  /**
   * Root of the inflated tree, returned by getRootView; it is not one of the views looked up by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountTypeText;

  /**
   * Declared as plain View, so any view class carrying the divider id is accepted; only its
   * absence fails bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstDiscountText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView realChargeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalMoneyText;

  @NonNull
  public final TextView voucherText;

  @NonNull
  public final ImageView waterBgImage;

  @NonNull
  public final TextView welfareText;

  private IncomeDetailViewBinding(@NonNull FrameLayout rootView, @NonNull TextView accountText,
      @NonNull ImageView closeImage, @NonNull TextView creditText, @NonNull TextView discountText,
      @NonNull TextView discountTypeText, @NonNull View dividerView,
      @NonNull TextView firstDiscountText, @NonNull TextView gameNameText,
      @NonNull LinearLayout gameNameLayout, @NonNull TextView originPriceText,
      @NonNull TextView percentageText, @NonNull TextView realChargeText, @NonNull TextView timeText,
      @NonNull TextView totalMoneyText, @NonNull TextView voucherText,
      @NonNull ImageView waterBgImage, @NonNull TextView welfareText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.closeImage = closeImage;
    this.creditText = creditText;
    this.discountText = discountText;
    this.discountTypeText = discountTypeText;
    this.dividerView = dividerView;
    this.firstDiscountText = firstDiscountText;
    this.gameNameText = gameNameText;
    this.gameNameLayout = gameNameLayout;
    this.originPriceText = originPriceText;
    this.percentageText = percentageText;
    this.realChargeText = realChargeText;
    this.timeText = timeText;
    this.totalMoneyText = totalMoneyText;
    this.voucherText = voucherText;
    this.waterBgImage = waterBgImage;
    this.welfareText = welfareText;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, its layout_
    // attributes are not applied, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent is still passed so layout params can be
    // generated from it. Attaching happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.income_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the root is already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static IncomeDetailViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.income_detail_account;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.income_detail_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.income_detail_credit;
      TextView creditText = rootView.findViewById(id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.income_detail_discount;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.income_detail_discount_type;
      TextView discountTypeText = rootView.findViewById(id);
      if (discountTypeText == null) {
        break missingId;
      }

      id = R.id.income_detail_divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.income_detail_first_discount;
      TextView firstDiscountText = rootView.findViewById(id);
      if (firstDiscountText == null) {
        break missingId;
      }

      id = R.id.income_detail_game_name;
      TextView gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.income_detail_game_name_layout;
      LinearLayout gameNameLayout = rootView.findViewById(id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.income_detail_origin_price;
      TextView originPriceText = rootView.findViewById(id);
      if (originPriceText == null) {
        break missingId;
      }

      id = R.id.income_detail_percentage;
      TextView percentageText = rootView.findViewById(id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.income_detail_real_charge;
      TextView realChargeText = rootView.findViewById(id);
      if (realChargeText == null) {
        break missingId;
      }

      id = R.id.income_detail_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.income_detail_total_money;
      TextView totalMoneyText = rootView.findViewById(id);
      if (totalMoneyText == null) {
        break missingId;
      }

      id = R.id.income_detail_voucher;
      TextView voucherText = rootView.findViewById(id);
      if (voucherText == null) {
        break missingId;
      }

      id = R.id.income_detail_water_bg;
      ImageView waterBgImage = rootView.findViewById(id);
      if (waterBgImage == null) {
        break missingId;
      }

      id = R.id.income_detail_welfare;
      TextView welfareText = rootView.findViewById(id);
      if (welfareText == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen lookups succeed, so a wrong root type
      // shows up as ClassCastException only when no child is missing.
      return new IncomeDetailViewBinding((FrameLayout) rootView, accountText, closeImage,
          creditText, discountText, discountTypeText, dividerView, firstDiscountText, gameNameText,
          gameNameLayout, originPriceText, percentageText, realChargeText, timeText, totalMoneyText,
          voucherText, waterBgImage, welfareText);
    }
    // For example, if the percentage and welfare views are both absent, the lookups stop at
    // percentage and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
