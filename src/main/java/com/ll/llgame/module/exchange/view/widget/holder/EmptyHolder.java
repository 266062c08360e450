package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;

/**
 * Placeholder row holder. It adds no views or binding of its own and only passes the root view up.
 */
public class EmptyHolder extends d_2 {

  /**
   * Create a holder
   *
   * @param rootView view
   */
  public EmptyHolder(View rootView) {
    super(rootView);
  }
}
