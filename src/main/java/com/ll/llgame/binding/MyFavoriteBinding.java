/*
 * Binds the favorites screen's title bar, tab indicator and pager. inflate creates the layout with
 * no parent and passes it to bind. bind casts each lookup straight into the constructor with no
 * null checks, so any of the three fields is null when its id is absent from the layout.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

/**
 * Typed holder for activity_my_favorite: the title bar, the tab indicator and the pager.
 */
public final class MyFavoriteBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;

  public final TabIndicator tabIndicator;

  public final ViewPagerCompat myFavoriteViewPager;

  private MyFavoriteBinding(LinearLayout rootView, GPGameTitleBar titleBar,
      TabIndicator tabIndicator, ViewPagerCompat myFavoriteViewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabIndicator = tabIndicator;
    this.myFavoriteViewPager = myFavoriteViewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyFavoriteBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; they are left to whoever
    // adds it to one.
    return bind(inflater.inflate(R.layout.activity_my_favorite, null, false));
  }

  public static MyFavoriteBinding bind(View rootView) {
    // A child of the wrong class fails with ClassCastException at its own cast, as does a root
    // that is not a LinearLayout.
    return new MyFavoriteBinding((LinearLayout) rootView,
        (GPGameTitleBar) rootView.findViewById(R.id.my_favorite_title_bar),
        (TabIndicator) rootView.findViewById(R.id.my_favorite_tab_indicator),
        (ViewPagerCompat) rootView.findViewById(R.id.my_favorite_view_pager));
  }
}
