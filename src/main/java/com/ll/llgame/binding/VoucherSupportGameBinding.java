/*
 * Binds the voucher-supported games screen: a LinearLayout root holding a title bar and a
 * RecyclerView, found under the IDs activity_common_title_bar and fragment_common_list. inflate
 * creates the tree, and bind performs the two lookups. bind returns a binding only when both views
 * exist, and otherwise throws a NullPointerException that names the missing one.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/activity_voucher_support_game.xml`.
 */
public final class VoucherSupportGameBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;

  public final RecyclerView recyclerView;

  private VoucherSupportGameBinding(LinearLayout rootView,
      GPGameTitleBar titleBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static VoucherSupportGameBinding inflate(LayoutInflater inflater) {
    // A detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static VoucherSupportGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated view, not the parent, is handed to
    // bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voucher_support_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherSupportGameBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The title bar is checked before the list, so if both are absent only
    // activity_common_title_bar is reported.
    missingId: {
      id = R.id.activity_common_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fragment_common_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // After both lookups succeed, the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new VoucherSupportGameBinding((LinearLayout) rootView, titleBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
