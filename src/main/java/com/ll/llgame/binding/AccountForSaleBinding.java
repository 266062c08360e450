/*
 * Gives typed access to the account-for-sale screen's views. inflate builds the layout and passes
 * its root to bind. bind looks up each required child by ID and either returns a binding that
 * holds them all or throws, naming the first ID it could not find. The binding keeps only these
 * final view references.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class AccountForSaleBinding {
  private final FrameLayout rootView;

  public final ImageView guideButton;

  public final LinearLayout guideLayout;

  public final RecyclerView recyclerView;

  /**
   * Same object as the root view: bind gets it by casting the root, not by an ID lookup, so it can
   * never be the view reported missing.
   */
  public final FrameLayout container;

  public final GPGameTitleBar titleBar;

  private AccountForSaleBinding(FrameLayout rootView, ImageView guideButton,
      LinearLayout guideLayout, RecyclerView recyclerView,
      FrameLayout container, GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.guideButton = guideButton;
    this.guideLayout = guideLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleBar = titleBar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static AccountForSaleBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  public static AccountForSaleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the root itself comes back, while a non-null
    // parent still supplies its layout params; attachment is done by hand below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_for_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountForSaleBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found; when
    // several are absent, the order of the steps decides which one is reported.
    missingId: {
      id = R.id.account_for_sale_guide_btn;
      ImageView guideButton = (ImageView) rootView.findViewById(id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.account_for_sale_guide_layout;
      LinearLayout guideLayout = (LinearLayout) rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.account_for_sale_recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      id = R.id.account_for_sale_title_bar;
      GPGameTitleBar titleBar = (GPGameTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new AccountForSaleBinding((FrameLayout) rootView, guideButton, guideLayout,
          recyclerView, container, titleBar);
    }
    // For example, if the title bar is absent, id still holds R.id.account_for_sale_title_bar, and
    // the message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
