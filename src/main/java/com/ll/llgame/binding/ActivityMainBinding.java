/*
 * Inflates activity_main and binds the ad overlay's parts, the float banner, the download-progress
 * float, the bottom tabs and the tab pager. bind walks the ids one by one and leaves a labelled
 * block at the first missing view, so the constructor runs only when all seven exist. The missing
 * id is carried out in one int and turned into a resource name for the exception.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.FloatCircleProgressBar;
import com.ll.llgame.module.main.view.widget.MainTabsIndicator;
import com.ll.llgame.module.main.view.widget.MainViewPager;
import com.veltevio.basic_lib.widget.CommonImageView;

/** This class holds references to views from an inflated layout (activity_main). */
public final class ActivityMainBinding {
  /** The root view. */
  private final FrameLayout rootView;

  /** The full-screen main ad's close button. */
  public final ImageView adClose;

  /** The full-screen main ad's image. */
  public final ImageView adImage;

  /** The full-screen main ad's layer, over everything. */
  public final LinearLayout adLayout;

  /** The float banner. */
  public final CommonImageView floatBanner;

  /** The purchase-task float: the game of a download task, with its progress. */
  public final FloatCircleProgressBar purchaseTaskView;

  /** The bottom tabs. */
  public final MainTabsIndicator tabLayout;

  /** The tab pages. */
  public final MainViewPager viewPager;

  private ActivityMainBinding(FrameLayout rootView, ImageView adClose, ImageView adImage,
      LinearLayout adLayout, CommonImageView floatBanner, FloatCircleProgressBar purchaseTaskView,
      MainTabsIndicator tabLayout, MainViewPager viewPager) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.floatBanner = floatBanner;
    this.purchaseTaskView = purchaseTaskView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // id is reassigned before each lookup. When a break leaves the block, it still holds the id of
    // the view that was not found.
    int id;
    // Each null check jumps straight to the shared throw below. The return at the end is the only
    // exit on success, so code after the block runs only when a view was missing.
    missingId: {
      // Views are checked in this fixed order. For example, with ad_image and view_pager both
      // absent, id is still ad_image when the block is left.
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }
      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }
      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }
      id = R.id.float_banner;
      CommonImageView floatBanner = rootView.findViewById(id);
      if (floatBanner == null) {
        break missingId;
      }
      id = R.id.purchase_task_view;
      FloatCircleProgressBar purchaseTaskView = rootView.findViewById(id);
      if (purchaseTaskView == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      MainTabsIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      MainViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      return new ActivityMainBinding((FrameLayout) rootView, adClose, adImage, adLayout,
          floatBanner, purchaseTaskView, tabLayout, viewPager);
    }
    // getResourceName turns the stored int id into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
