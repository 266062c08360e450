/*
 * Binds the subtitle row in one of two ways. inflate creates the FrameLayout-rooted view and
 * delegates to bind. bind requires the sub_title TextView and throws otherwise, so a returned
 * binding never has a null subTitle.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** This class holds references to views from an inflated layout (holder_sub_title). */
public final class HolderSubTitleBinding {
  /** The root view. */
  private final FrameLayout rootView;

  /** The subtitle text. */
  public final TextView subTitle;

  private HolderSubTitleBinding(FrameLayout rootView, TextView subTitle) {
    this.rootView = rootView;
    this.subTitle = subTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static HolderSubTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If the inflater attached the view itself, it would return parent instead of the row, and
    // bind would then search and cast the wrong view; attaching is left to addView.
    View root = inflater.inflate(R.layout.holder_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderSubTitleBinding bind(View rootView) {
    int id = R.id.sub_title;
    TextView subTitle = rootView.findViewById(id);
    if (subTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException when rootView is not a FrameLayout.
    return new HolderSubTitleBinding((FrameLayout) rootView, subTitle);
  }
}
