/*
 * Wraps a view that is itself a CommonImageView, with no ID lookups. bind rejects null, casts the
 * root and stores the same object as both the root and image.
 */
package com.ll.llgame.binding;

import android.view.View;

import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * A ViewBinding whose root view is a single CommonImageView.
 */
public final class CommonImageViewBinding {
  private final CommonImageView rootView;

  public final CommonImageView image;

  private CommonImageViewBinding(CommonImageView rootView, CommonImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public static CommonImageViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CommonImageView image = (CommonImageView) rootView;

    return new CommonImageViewBinding(image, image);
  }
}
