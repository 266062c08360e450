/*
 * Binds the voucher fund row: a left icon, title, subtitle, price-or-time text and right icon
 * under a LinearLayout root. inflate creates the row layout and passes its root to bind. bind
 * finds each child by ID and returns the binding, or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class VoucherFundBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  /**
   * Same object as the root view, taken by cast in bind rather than by lookup.
   */
  public final LinearLayout container;

  public final TextView priceOrTime;

  public final TextView subTitle;

  public final TextView title;

  public final ImageView rightIcon;

  private VoucherFundBinding(LinearLayout rootView, ImageView icon,
      LinearLayout container, TextView priceOrTime, TextView subTitle,
      TextView title, ImageView rightIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.priceOrTime = priceOrTime;
    this.subTitle = subTitle;
    this.title = title;
    this.rightIcon = rightIcon;
  }

  public static VoucherFundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's own root, while the parent still gives layout params;
    // a true flag then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_voucher_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherFundBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view; the
    // icon is checked first.
    missingId: {
      id = R.id.ic_voucher_fund;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between lookups and never breaks out; a root that is not a LinearLayout
      // throws ClassCastException here, before the remaining IDs are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_voucher_fund_price_or_time;
      TextView priceOrTime = (TextView) rootView.findViewById(id);
      if (priceOrTime == null) {
        break missingId;
      }

      id = R.id.tv_voucher_fund_sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher_fund_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_voucher_right;
      ImageView rightIcon = (ImageView) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      return new VoucherFundBinding((LinearLayout) rootView, icon, container, priceOrTime, subTitle,
          title, rightIcon);
    }
    // For example, if only the right icon is absent, the message names tv_voucher_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
