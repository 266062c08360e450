/*
 * Binds the game detail sub base layout: a GameDetailSubNoDataTitle and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks the title before
 * the list and fails with the first missing ID. getRoot returns the root that bind cast.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.widget.GameDetailSubNoDataTitle;

/** This class holds references to views from an inflated layout. */
public final class FragmentGameDetailSubBaseBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** A {@link GameDetailSubNoDataTitle} instance. */
  public final GameDetailSubNoDataTitle noDataTitle;

  /** A {@link RecyclerView} instance. */
  public final RecyclerView recyclerView;

  private FragmentGameDetailSubBaseBinding(LinearLayout rootView,
      GameDetailSubNoDataTitle noDataTitle, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataTitle = noDataTitle;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters only. addView attaches the root when attachToParent is true
   * and requires a non-null parent.
   */
  public static FragmentGameDetailSubBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_detail_sub_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The no-data title is checked first, so if both views are absent the error names the title's
   * ID.
   */
  public static FragmentGameDetailSubBaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.game_detail_sub_base_no_data_title;
      GameDetailSubNoDataTitle noDataTitle = rootView.findViewById(id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.game_detail_sub_base_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentGameDetailSubBaseBinding((LinearLayout) rootView, noDataTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
