/*
 * Binds the discover category tab layout and exposes its icon and TabIndicator, so a tab can be
 * styled without more lookups. inflate creates the layout and hands it to bind. bind checks the
 * icon and then the indicator, and throws with the ID of the first one missing.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.ll.llgame.R;

/** This class holds references to views from an inflated layout. */
public final class DiscoverCategoryTabLayoutBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** An {@link ImageView} instance. */
  public final ImageView tabIcon;

  /** A {@link TabIndicator} instance. */
  public final TabIndicator tabIndicator;

  private DiscoverCategoryTabLayoutBinding(LinearLayout rootView,
      ImageView tabIcon, TabIndicator tabIndicator) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabIndicator = tabIndicator;
  }

  /**
   * Inflates without attaching, so parent supplies only layout parameters. The root is added by
   * hand when attachToParent is true, and parent must then be non-null.
   */
  public static DiscoverCategoryTabLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_category_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiscoverCategoryTabLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discover_category_tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.discover_category_tab_indicator;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DiscoverCategoryTabLayoutBinding((LinearLayout) rootView, tabIcon, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
