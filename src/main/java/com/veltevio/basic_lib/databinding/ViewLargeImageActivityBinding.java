/*
 * Inflates or binds the large-image layout and keeps typed references to its root, pager and
 * indicator. Both inflate paths end in bind, which looks up each view by id. When a view is
 * absent, bind fails with the missing id's resource name, so a built binding always has all three
 * views.
 */
package com.veltevio.basic_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.R;

/**
 * Holds the views of R.layout.view_large_image_activity: the image pager and its i/n indicator.
 */
public final class ViewLargeImageActivityBinding {
  private final FrameLayout rootView;

  public final ViewPager largeViewPager;

  public final TextView pageIndicator;

  private ViewLargeImageActivityBinding(FrameLayout rootView, ViewPager largeViewPager, TextView pageIndicator) {
    this.rootView = rootView;
    this.largeViewPager = largeViewPager;
    this.pageIndicator = pageIndicator;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewLargeImageActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLargeImageActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflated root gets layout params from
    // it; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_large_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLargeImageActivityBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so the message below names the view that was not found.
    missingId: {
      id = R.id.large_view_pager;
      ViewPager largeViewPager = rootView.findViewById(id);
      if (largeViewPager == null) {
        break missingId;
      }
      id = R.id.large_view_page_indicator;
      TextView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or the cast throws.
      return new ViewLargeImageActivityBinding((FrameLayout) rootView, largeViewPager, pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
