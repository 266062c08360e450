/*
 * Holds a view with no data binding or click handling of its own.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;

public class EmptyMessageHolder extends com.chad.library.a.a.d_2 {

  public EmptyMessageHolder(View view) {
    super(view);
  }
}
