/*
 * Binds the discover category list layout and exposes its single RecyclerView under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind throws NullPointerException with the
 * list's ID when the list is absent.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class FragmentDiscoverCategoryListBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView recyclerView;

  private FragmentDiscoverCategoryListBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent supplies only layout parameters. With attachToParent
   * true the root is added explicitly, which requires a non-null parent.
   */
  public static FragmentDiscoverCategoryListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscoverCategoryListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_discover_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentDiscoverCategoryListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
