/*
 * Binds the common list layout. Its FrameLayout root also serves as the container field, and its
 * one RecyclerView is exposed under two field names. bind requires only the list to be present;
 * inflate creates the tree and calls bind.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class FragmentCommonListBinding {
  /** The root view. */
  private final FrameLayout rootView;

  /** A {@link FrameLayout} instance. */
  public final FrameLayout container;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView recyclerView;

  /** The same list under the name the list fragments read it by. */
  public final RecyclerView fragmentCommonList;

  private FragmentCommonListBinding(FrameLayout rootView,
      FrameLayout container, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    // Both list fields point to the same RecyclerView object, so a change made through either is
    // seen through the other.
    this.fragmentCommonList = recyclerView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCommonListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommonListBinding bind(View rootView) {
    int id;
    missingId: {
      // The container is the root itself, not a child found by ID. A root that is not a
      // FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      // The list is the only required child, so a failed lookup always reports this ID.
      id = R.id.fragment_common_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCommonListBinding((FrameLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
