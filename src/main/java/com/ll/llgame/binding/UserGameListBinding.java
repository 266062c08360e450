/*
 * Binds the user game list screen: a LinearLayout root containing a title bar and a RecyclerView.
 * inflate produces the tree, with or without a parent. bind looks up the two children by ID,
 * treats the root itself as rootLayout, and throws a NullPointerException naming the first missing
 * ID.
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
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/activity_user_game_list.xml`.
 */
public final class UserGameListBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * The same object as the private root and as the result of getRootView.
   */
  public final LinearLayout rootLayout;

  public final GPGameTitleBar titleBar;

  private UserGameListBinding(LinearLayout rootView,
      RecyclerView recyclerView, LinearLayout rootLayout,
      GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static UserGameListBinding inflate(LayoutInflater inflater) {
    // A null parent with no attach returns a detached root.
    return inflate(inflater, null, false);
  }

  public static UserGameListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the inflated view for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserGameListBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.user_game_list_recycle_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout but does contain
      // the recycler view throws ClassCastException before the title bar is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.user_game_list_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rootLayout.
      return new UserGameListBinding((LinearLayout) rootView, recyclerView, rootLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
