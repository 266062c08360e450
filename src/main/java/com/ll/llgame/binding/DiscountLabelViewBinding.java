/*
 * Wraps the discount label layout and exposes its eleven child views as final fields, so callers
 * can change them without repeated lookups. Callers get an instance from inflate, which builds the
 * layout and then calls bind, or from bind on a view tree they already hold. The children fall
 * under four name prefixes (horizontal, lottery, normal, search), and each prefix has a
 * FrameLayout container. bind requires every child to be present, so one tree always carries all
 * four groups.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class DiscountLabelViewBinding {
  /** The root view. */
  private final FrameLayout rootView;

  /** A {@link TextView} instance. */
  public final TextView horizontalDiscountLabel;

  /** A {@link TextView} instance. */
  public final TextView horizontalDiscountProtection;

  /** A {@link FrameLayout} instance. */
  public final FrameLayout horizontalTypeLayout;

  /** A {@link TextView} instance. */
  public final TextView lotteryLabel;

  /** A {@link FrameLayout} instance. */
  public final FrameLayout lotteryTypeLayout;

  /** A {@link TextView} instance. */
  public final TextView normalDiscountLabel;

  /** An {@link ImageView} instance. */
  public final ImageView normalDiscountProtection;

  /** A {@link FrameLayout} instance. */
  public final FrameLayout normalTypeLayout;

  /** A {@link TextView} instance. */
  public final TextView searchDiscountLabel;

  /** A {@link TextView} instance. */
  public final TextView searchDiscountProtection;

  /** A {@link FrameLayout} instance. */
  public final FrameLayout searchTypeLayout;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked every
   * argument for null; no field ever holds null.
   */
  private DiscountLabelViewBinding(FrameLayout rootView,
      TextView horizontalDiscountLabel, TextView horizontalDiscountProtection,
      FrameLayout horizontalTypeLayout, TextView lotteryLabel,
      FrameLayout lotteryTypeLayout, TextView normalDiscountLabel,
      ImageView normalDiscountProtection, FrameLayout normalTypeLayout,
      TextView searchDiscountLabel, TextView searchDiscountProtection,
      FrameLayout searchTypeLayout) {
    this.rootView = rootView;
    this.horizontalDiscountLabel = horizontalDiscountLabel;
    this.horizontalDiscountProtection = horizontalDiscountProtection;
    this.horizontalTypeLayout = horizontalTypeLayout;
    this.lotteryLabel = lotteryLabel;
    this.lotteryTypeLayout = lotteryTypeLayout;
    this.normalDiscountLabel = normalDiscountLabel;
    this.normalDiscountProtection = normalDiscountProtection;
    this.normalTypeLayout = normalTypeLayout;
    this.searchDiscountLabel = searchDiscountLabel;
    this.searchDiscountProtection = searchDiscountProtection;
    this.searchTypeLayout = searchTypeLayout;
  }

  public static DiscountLabelViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater read layout parameters from parent while still returning the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.discount_label_view, parent, false);
    // Attaching is done by hand so the binding always wraps the inflated root. With attachToParent
    // true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding only when
   * every lookup succeeds.
   */
  public static DiscountLabelViewBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path.
    // Each step writes its ID into id before searching, so after a break id names the first
    // missing view. For example, if the horizontal label is found but its protection view is not,
    // the later views are never looked up.
    missingId: {
      id = R.id.horizontal_discount_label;
      TextView horizontalDiscountLabel = rootView.findViewById(id);
      if (horizontalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.horizontal_discount_protection;
      TextView horizontalDiscountProtection = rootView.findViewById(id);
      if (horizontalDiscountProtection == null) {
        break missingId;
      }

      id = R.id.horizontal_type_layout;
      FrameLayout horizontalTypeLayout = rootView.findViewById(id);
      if (horizontalTypeLayout == null) {
        break missingId;
      }

      id = R.id.lottery_label;
      TextView lotteryLabel = rootView.findViewById(id);
      if (lotteryLabel == null) {
        break missingId;
      }

      id = R.id.lottery_type_layout;
      FrameLayout lotteryTypeLayout = rootView.findViewById(id);
      if (lotteryTypeLayout == null) {
        break missingId;
      }

      id = R.id.normal_discount_label;
      TextView normalDiscountLabel = rootView.findViewById(id);
      if (normalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.normal_discount_protection;
      ImageView normalDiscountProtection = rootView.findViewById(id);
      if (normalDiscountProtection == null) {
        break missingId;
      }

      id = R.id.normal_type_layout;
      FrameLayout normalTypeLayout = rootView.findViewById(id);
      if (normalTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_discount_label;
      TextView searchDiscountLabel = rootView.findViewById(id);
      if (searchDiscountLabel == null) {
        break missingId;
      }

      id = R.id.search_discount_protection;
      TextView searchDiscountProtection = rootView.findViewById(id);
      if (searchDiscountProtection == null) {
        break missingId;
      }

      id = R.id.search_type_layout;
      FrameLayout searchTypeLayout = rootView.findViewById(id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout; any other root fails here with
      // ClassCastException even though every child was found.
      return new DiscountLabelViewBinding((FrameLayout) rootView, horizontalDiscountLabel,
          horizontalDiscountProtection, horizontalTypeLayout, lotteryLabel, lotteryTypeLayout,
          normalDiscountLabel, normalDiscountProtection, normalTypeLayout, searchDiscountLabel,
          searchDiscountProtection, searchTypeLayout);
    }
    // Reached only through a break. The name comes back in package:id/entry form, so the message
    // names the missing view by its layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
