/*
 * Binds the base exchange record layout: a top strip with a button and a tip, and a RecyclerView,
 * all under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks the
 * four children in order before building the binding, and otherwise throws with the first missing
 * ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class FragmentBaseExchangeRecordBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** A {@link TextView} instance. */
  public final TextView topButton;

  /** A {@link LinearLayout} instance. */
  public final LinearLayout topLayout;

  /** A {@link TextView} instance. */
  public final TextView topTip;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView recyclerView;

  /**
   * Private, so bind's null checks always come before construction.
   */
  private FragmentBaseExchangeRecordBinding(LinearLayout rootView,
      TextView topButton, LinearLayout topLayout, TextView topTip,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topButton = topButton;
    this.topLayout = topLayout;
    this.topTip = topTip;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for layout parameters during inflation. Attaching happens separately and only
   * when attachToParent is true, and then parent must not be null.
   */
  public static FragmentBaseExchangeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the top tip is missing, for example, id already holds its ID when the break runs. The list
   * is then never looked up and the message names the tip.
   */
  public static FragmentBaseExchangeRecordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.exchange_record_top_btn;
      TextView topButton = rootView.findViewById(id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.exchange_record_top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.exchange_record_top_tip;
      TextView topTip = rootView.findViewById(id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_record_rcy_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentBaseExchangeRecordBinding((LinearLayout) rootView, topButton, topLayout,
          topTip, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
