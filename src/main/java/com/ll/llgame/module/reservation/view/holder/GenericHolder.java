/*
 * Adds nothing beyond the superclass constructor, so the item view is shown exactly as given.
 */
package com.ll.llgame.module.reservation.view.holder;

import android.view.View;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d_2;

/**
 * 什么都不显示
 *
 */

public final class GenericHolder extends d_2<c_2> {

  public GenericHolder(View itemView) {
    super(itemView);
  }
}
