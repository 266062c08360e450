/*
 * Binds the account exchange fragment layout and holds seven children as final fields: collapsing
 * toolbar, app bar, banner, entrance, official recommendation view, list and sort title. inflate
 * creates the view tree and passes it to bind; bind can also be called on a tree the caller
 * already owns. bind checks the seven children in declaration order and builds the binding only if
 * all are present. Otherwise it throws with the ID of the first one missing. getRoot returns the
 * same LinearLayout that bind received.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.CommonBanner;
import com.ll.llgame.module.main.view.widget.ExchangeEntrance;
import com.ll.llgame.module.main.view.widget.ExchangeOfficialRecommendView;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;

/** This class holds references to views from an inflated layout. */
public final class FragmentAccountExchangeBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** A {@link CollapsingToolbarLayout} instance. */
  public final CollapsingToolbarLayout collapsingToolbar;

  /** An {@link AppBarLayout} instance. */
  public final AppBarLayout fragmentExchangeAppBarLayout;

  /** A {@link CommonBanner} instance. */
  public final CommonBanner fragmentExchangeBanner;

  /** An {@link ExchangeEntrance} instance. */
  public final ExchangeEntrance entrance;

  /** An {@link ExchangeOfficialRecommendView} instance. */
  public final ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView fragmentExchangeRecyclerView;

  /** An {@link ExchangeSortTitle} instance. */
  public final ExchangeSortTitle fragmentExchangeSortTitle;

  /**
   * Reached only from bind after every reference has been checked for null, so no field is ever
   * null.
   */
  private FragmentAccountExchangeBinding(LinearLayout rootView,
      CollapsingToolbarLayout collapsingToolbar, AppBarLayout fragmentExchangeAppBarLayout,
      CommonBanner fragmentExchangeBanner, ExchangeEntrance entrance,
      ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend,
      RecyclerView fragmentExchangeRecyclerView, ExchangeSortTitle fragmentExchangeSortTitle) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.fragmentExchangeAppBarLayout = fragmentExchangeAppBarLayout;
    this.fragmentExchangeBanner = fragmentExchangeBanner;
    this.entrance = entrance;
    this.fragmentExchangeOfficialRecommend = fragmentExchangeOfficialRecommend;
    this.fragmentExchangeRecyclerView = fragmentExchangeRecyclerView;
    this.fragmentExchangeSortTitle = fragmentExchangeSortTitle;
  }

  /**
   * Returns the root that bind cast. When inflate was called with attachToParent false, this is
   * the view the caller must attach itself.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater applies parent's layout parameters to the root without attaching
   * it. Attaching is done explicitly below, so the returned binding always wraps the inflated
   * root, never the parent. A null parent with attachToParent true throws from addView.
   */
  public static FragmentAccountExchangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id first, so a break leaves id pointing at the first missing
   * view.
   */
  public static FragmentAccountExchangeBinding bind(View rootView) {
    int id;
    missingId: {
      // The toolbar is found by collapsing_tool_bar_main_exchange, the same ID that
      // FragmentAccountRecycleBinding looks up for its toolbar.
      id = R.id.collapsing_tool_bar_main_exchange;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_app_bar_layout;
      AppBarLayout fragmentExchangeAppBarLayout = rootView.findViewById(id);
      if (fragmentExchangeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_banner;
      CommonBanner fragmentExchangeBanner = rootView.findViewById(id);
      if (fragmentExchangeBanner == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_entrance_layout;
      ExchangeEntrance entrance = rootView.findViewById(id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_official_recommend;
      ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend = rootView.findViewById(id);
      if (fragmentExchangeOfficialRecommend == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_recycler_view;
      RecyclerView fragmentExchangeRecyclerView = rootView.findViewById(id);
      if (fragmentExchangeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_sort_title;
      ExchangeSortTitle fragmentExchangeSortTitle = rootView.findViewById(id);
      if (fragmentExchangeSortTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException after all
      // children were found.
      return new FragmentAccountExchangeBinding((LinearLayout) rootView, collapsingToolbar, fragmentExchangeAppBarLayout,
          fragmentExchangeBanner, entrance, fragmentExchangeOfficialRecommend, fragmentExchangeRecyclerView, fragmentExchangeSortTitle);
    }
    // Turns the integer ID into its package:id/entry name, so the NullPointerException message
    // shows which child is absent, for example the sort title when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
