/*
 * Binds holder_bill_recharge, a LinearLayout row with channel, time and amount texts. Both inflate
 * overloads create the row without attaching it through the inflater and then pass it to bind,
 * which validates each view in turn and throws on the first one missing.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.holder_bill_recharge. */
public final class HolderBillRechargeBinding {
  private final LinearLayout rootView;
  public final TextView holderMyBillRechargeChannel;
  public final TextView holderMyBillRechargeTime;
  public final TextView holderMyBillRechargeAmount;

  /**
   * Fields are filled in constructor parameter order, channel, time, amount, which differs from
   * the visual wording order of the row's name.
   */
  private HolderBillRechargeBinding(LinearLayout rootView, TextView holderMyBillRechargeChannel, TextView holderMyBillRechargeTime, TextView holderMyBillRechargeAmount) {
    this.rootView = rootView;
    this.holderMyBillRechargeChannel = holderMyBillRechargeChannel;
    this.holderMyBillRechargeTime = holderMyBillRechargeTime;
    this.holderMyBillRechargeAmount = holderMyBillRechargeAmount;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderBillRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderBillRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_bill_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view; for example, if the channel is found but the time is missing,
   * the amount is never looked up.
   */
  public static HolderBillRechargeBinding bind(View rootView) {
    TextView holderMyBillRechargeChannel = rootView.findViewById(R.id.holder_my_bill_recharge_channel);
    if (holderMyBillRechargeChannel == null) {
      // getResourceName turns the integer id into its package:id/entry name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.holder_my_bill_recharge_channel));
    }
    TextView holderMyBillRechargeTime = rootView.findViewById(R.id.holder_my_bill_recharge_time);
    if (holderMyBillRechargeTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.holder_my_bill_recharge_time));
    }
    TextView holderMyBillRechargeAmount = rootView.findViewById(R.id.holder_my_bill_recharge_amount);
    if (holderMyBillRechargeAmount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.holder_my_bill_recharge_amount));
    }
    // The cast needs a LinearLayout root; any other root type throws ClassCastException.
    return new HolderBillRechargeBinding((LinearLayout) rootView, holderMyBillRechargeChannel, holderMyBillRechargeTime, holderMyBillRechargeAmount);
  }
}
