/*
 * Binds the leader board fragment layout: a TabIndicator, a search image and a ViewPagerCompat
 * under a LinearLayout root. inflate creates the tree and calls bind. bind checks the three
 * children in that order and throws on the first one missing.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class FragmentLeaderBoardBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** A {@link TabIndicator} instance. */
  public final TabIndicator leaderBoardIndicator;

  /** An {@link ImageView} instance. */
  public final ImageView search;

  /** A {@link ViewPagerCompat} instance. */
  public final ViewPagerCompat leaderBoardViewPager;

  /**
   * The parameter names differ from the field names: tabIndicator is stored as
   * leaderBoardIndicator and viewPager as leaderBoardViewPager. The argument order in bind's call
   * must match this order.
   */
  private FragmentLeaderBoardBinding(LinearLayout rootView,
      TabIndicator tabIndicator, ImageView search,
      ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.leaderBoardIndicator = tabIndicator;
    this.search = search;
    this.leaderBoardViewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation does not attach; parent supplies layout parameters only. The root is added
   * explicitly when attachToParent is true, which needs a non-null parent.
   */
  public static FragmentLeaderBoardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup. If the search image is missing, for example, the pager is
   * never looked up and the message names the search ID.
   */
  public static FragmentLeaderBoardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.leader_board_indicator;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.leader_board_search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.leader_board_view_pager;
      ViewPagerCompat viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentLeaderBoardBinding((LinearLayout) rootView, tabIndicator, search,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
