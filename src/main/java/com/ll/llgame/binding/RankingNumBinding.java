/*
 * Wraps a layout whose root is a single ImageView with no children, so bind just checks the root
 * and casts it.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ll.llgame.R;

public final class RankingNumBinding {
  private final ImageView rootView;

  private RankingNumBinding(ImageView rootView) {
    this.rootView = rootView;
  }

  public ImageView getRootView() {
    return rootView;
  }

  public static RankingNumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_ranking_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RankingNumBinding bind(View rootView) {
    // This explicit check replaces the ID lookups the other bindings use, since there is no child
    // view to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new RankingNumBinding((ImageView) rootView);
  }
}
