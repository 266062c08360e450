/*
 * Binds the account recycle fragment layout, a CoordinatorLayout whose collapsing toolbar, two
 * entrance text views, app bar and game list are exposed as fields. inflate builds the tree and
 * calls bind, which checks each child in turn and throws on the first one missing. getRoot returns
 * the CoordinatorLayout itself.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class FragmentAccountRecycleBinding {
  /** The root view. */
  private final CoordinatorLayout rootView;

  /** A {@link CollapsingToolbarLayout} instance. */
  public final CollapsingToolbarLayout collapsingToolbar;

  /** A {@link TextView} instance. */
  public final TextView entranceDesc;

  /** A {@link TextView} instance. */
  public final TextView entranceRecord;

  /** An {@link AppBarLayout} instance. */
  public final AppBarLayout appBar;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView recycleGameList;

  /**
   * Private; bind passes only references it has already checked for null.
   */
  private FragmentAccountRecycleBinding(CoordinatorLayout rootView,
      CollapsingToolbarLayout collapsingToolbar, TextView entranceDesc,
      TextView entranceRecord, AppBarLayout appBar,
      RecyclerView recycleGameList) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.entranceDesc = entranceDesc;
    this.entranceRecord = entranceRecord;
    this.appBar = appBar;
    this.recycleGameList = recycleGameList;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation does not attach, so parent only supplies layout parameters. The root is added
   * explicitly when attachToParent is true, which needs a non-null parent.
   */
  public static FragmentAccountRecycleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: toolbar, description, record, app bar, list. id always holds the ID
   * of the latest lookup, which is the one reported when that lookup returns null.
   */
  public static FragmentAccountRecycleBinding bind(View rootView) {
    int id;
    missingId: {
      // Same toolbar ID as the account exchange binding, so both layouts name their toolbar alike.
      id = R.id.collapsing_tool_bar_main_exchange;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.entrance_of_desc;
      TextView entranceDesc = rootView.findViewById(id);
      if (entranceDesc == null) {
        break missingId;
      }

      id = R.id.entrance_of_record;
      TextView entranceRecord = rootView.findViewById(id);
      if (entranceRecord == null) {
        break missingId;
      }

      id = R.id.fragment_recycle_app_bar_layout;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycle_game_list;
      RecyclerView recycleGameList = rootView.findViewById(id);
      if (recycleGameList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentAccountRecycleBinding((CoordinatorLayout) rootView, collapsingToolbar,
          entranceDesc, entranceRecord, appBar, recycleGameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
