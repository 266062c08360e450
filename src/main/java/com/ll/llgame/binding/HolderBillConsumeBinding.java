/*
 * Binds holder_bill_consume, a LinearLayout row with a consume name, amount, time and a nested
 * RecyclerView. inflate goes through bind, which checks every view right after its lookup and
 * throws with the fully qualified resource name of the first absent one. The binding only finds
 * the RecyclerView and gives it no adapter or layout manager.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.holder_bill_consume. */
public final class HolderBillConsumeBinding {
  private final LinearLayout rootView;
  public final TextView holderMyBillConsumeName;
  public final TextView holderMyBillConsumeAmount;
  public final TextView holderMyBillConsumeTime;
  /**
   * Only located here; this class sets no adapter or layout manager on the nested list.
   */
  public final RecyclerView rvMyBillConsumer;

  private HolderBillConsumeBinding(LinearLayout rootView, TextView holderMyBillConsumeName, TextView holderMyBillConsumeAmount, TextView holderMyBillConsumeTime, RecyclerView rvMyBillConsumer) {
    this.rootView = rootView;
    this.holderMyBillConsumeName = holderMyBillConsumeName;
    this.holderMyBillConsumeAmount = holderMyBillConsumeAmount;
    this.holderMyBillConsumeTime = holderMyBillConsumeTime;
    this.rvMyBillConsumer = rvMyBillConsumer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the row gets no parent layout params and stays detached.
   */
  public static HolderBillConsumeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderBillConsumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_bill_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups and checks alternate, so the error always names the earliest missing view in field
   * order.
   */
  public static HolderBillConsumeBinding bind(View rootView) {
    TextView holderMyBillConsumeName = rootView.findViewById(R.id.holder_my_bill_consume_name);
    if (holderMyBillConsumeName == null) {
      // The message is built inline with getResourceName, which gives the package:id/entry form of
      // the id.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.holder_my_bill_consume_name));
    }
    TextView holderMyBillConsumeAmount = rootView.findViewById(R.id.holder_my_bill_consume_amount);
    if (holderMyBillConsumeAmount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.holder_my_bill_consume_amount));
    }
    TextView holderMyBillConsumeTime = rootView.findViewById(R.id.holder_my_bill_consume_time);
    if (holderMyBillConsumeTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.holder_my_bill_consume_time));
    }
    RecyclerView rvMyBillConsumer = rootView.findViewById(R.id.rv_my_bill_consumer);
    if (rvMyBillConsumer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_my_bill_consumer));
    }
    // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
    return new HolderBillConsumeBinding((LinearLayout) rootView, holderMyBillConsumeName, holderMyBillConsumeAmount, holderMyBillConsumeTime, rvMyBillConsumer);
  }
}
