/*
 * Binds the discover recommend layout and exposes one RecyclerView under a LinearLayout root.
 * inflate builds the tree and calls bind, which requires the list and otherwise throws with its
 * ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class FragmentDiscoverRecommendBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView recyclerView;

  private FragmentDiscoverRecommendBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters only. The root is attached only through the explicit
   * addView, which needs a non-null parent.
   */
  public static FragmentDiscoverRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscoverRecommendBinding bind(View rootView) {
    int id;
    missingId: {
      // The list is looked up by the fragment_home_page ID, not an ID named after this layout;
      // renaming that ID in the layout makes binding fail here.
      id = R.id.fragment_home_page;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDiscoverRecommendBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
