/*
 * Wraps the strategy list layout and exposes its title bar and RecyclerView as final fields;
 * inflate only inflates and hands the root to bind, which does every lookup and builds the
 * instance.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Typed holder for activity_my_strategy: the title bar and the strategy list.
 */
public final class ActivityMyStrategyBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;

  public final RecyclerView strategyList;

  private ActivityMyStrategyBinding(LinearLayout rootView, GPGameTitleBar titleBar,
      RecyclerView strategyList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.strategyList = strategyList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached, with no parent layout params until the caller adds it to a
   * container.
   */
  public static ActivityMyStrategyBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_my_strategy, null, false));
  }

  /**
   * Each view is cast straight from findViewById, so an id not found under the root leaves that
   * field null instead of throwing; a root that is not a LinearLayout throws ClassCastException.
   */
  public static ActivityMyStrategyBinding bind(View rootView) {
    return new ActivityMyStrategyBinding((LinearLayout) rootView,
        (GPGameTitleBar) rootView.findViewById(R.id.my_strategy_title_bar),
        (RecyclerView) rootView.findViewById(R.id.my_strategy_list));
  }
}
