/*
 * Binds the exchange income history layout and exposes its single RecyclerView under a FrameLayout
 * root. inflate builds the tree and hands it to bind. If the lookup fails, bind throws
 * NullPointerException with the list's ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class FragmentExchangeIncomeHistoryBinding {
  /** The root view. */
  private final FrameLayout rootView;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView recyclerView;

  private FragmentExchangeIncomeHistoryBinding(FrameLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent contributes only layout parameters. With attachToParent
   * true the root is added explicitly, and parent must then be non-null.
   */
  public static FragmentExchangeIncomeHistoryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exchange_income_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangeIncomeHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_exchange_income_history_rcy_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new FragmentExchangeIncomeHistoryBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
