/*
 * Binds holder_consumer_item_pay_type, a LinearLayout row with a pay type and a pay amount text.
 * inflate creates the row, optionally adds it to the parent, and returns bind's result; bind
 * checks the two views in order and throws naming the first one missing.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.holder_consumer_item_pay_type. */
public final class HolderConsumerItemPayTypeBinding {
  private final LinearLayout rootView;
  public final TextView tvConsumeItemPayType;
  public final TextView tvConsumeItemPayAmount;

  private HolderConsumerItemPayTypeBinding(LinearLayout rootView, TextView tvConsumeItemPayType, TextView tvConsumeItemPayAmount) {
    this.rootView = rootView;
    this.tvConsumeItemPayType = tvConsumeItemPayType;
    this.tvConsumeItemPayAmount = tvConsumeItemPayAmount;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is neither given parent layout params nor attached.
   */
  public static HolderConsumerItemPayTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderConsumerItemPayTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_consumer_item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names start with tvConsumeItem while the layout name says consumer_item; ids are used as
   * written.
   */
  public static HolderConsumerItemPayTypeBinding bind(View rootView) {
    TextView tvConsumeItemPayType = rootView.findViewById(R.id.tv_consume_item_pay_type);
    if (tvConsumeItemPayType == null) {
      // The message carries the fully qualified id name from getResourceName, not the short name.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_consume_item_pay_type));
    }
    TextView tvConsumeItemPayAmount = rootView.findViewById(R.id.tv_consume_item_pay_amount);
    if (tvConsumeItemPayAmount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_consume_item_pay_amount));
    }
    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    return new HolderConsumerItemPayTypeBinding((LinearLayout) rootView, tvConsumeItemPayType, tvConsumeItemPayAmount);
  }
}
