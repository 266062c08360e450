/*
 * Inflates activity_common_tab_indicator_viewpager and binds its title bar, tab indicator and view
 * pager into one holder. The single-argument inflate calls the three-argument one with no parent.
 * That one inflates detached, attaches on request, then calls bind. bind checks the views in order
 * and throws at the first absent one, so a returned binding has no null fields. The title bar is
 * exposed under two field names.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.activity_common_tab_indicator_viewpager. */
public final class ActivityCommonTabIndicatorBinding {
  private final LinearLayout rootView;
  public final GPGameTitleBar activityCommonTitleBar;
  /** The same title bar under the name GameGiftActivity reads it by. */
  public final GPGameTitleBar titleBar;
  public final TabIndicator activityCommonTabIndicator;
  public final ViewPagerCompat activityCommonViewPager;

  private ActivityCommonTabIndicatorBinding(LinearLayout rootView, GPGameTitleBar activityCommonTitleBar, TabIndicator activityCommonTabIndicator, ViewPagerCompat activityCommonViewPager) {
    this.rootView = rootView;
    this.activityCommonTitleBar = activityCommonTitleBar;
    // Both title bar fields refer to one instance, so a change made through either is visible
    // through the other.
    this.titleBar = activityCommonTitleBar;
    this.activityCommonTabIndicator = activityCommonTabIndicator;
    this.activityCommonViewPager = activityCommonViewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCommonTabIndicatorBinding inflate(LayoutInflater inflater) {
    // A null parent works here because addView is reached only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  public static ActivityCommonTabIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_tab_indicator_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checking stops at the first missing view. A layout lacking both the indicator and the pager
   * reports only the indicator.
   */
  public static ActivityCommonTabIndicatorBinding bind(View rootView) {
    GPGameTitleBar activityCommonTitleBar = rootView.findViewById(R.id.activity_common_title_bar);
    if (activityCommonTitleBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_common_title_bar));
    }
    TabIndicator activityCommonTabIndicator = rootView.findViewById(R.id.activity_common_tab_indicator);
    if (activityCommonTabIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_common_tab_indicator));
    }
    ViewPagerCompat activityCommonViewPager = rootView.findViewById(R.id.activity_common_view_pager);
    if (activityCommonViewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_common_view_pager));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityCommonTabIndicatorBinding((LinearLayout) rootView, activityCommonTitleBar, activityCommonTabIndicator, activityCommonViewPager);
  }
}
