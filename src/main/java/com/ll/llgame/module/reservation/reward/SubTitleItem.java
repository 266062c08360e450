/*
 * Holds the subtitle text for one list row. The text starts as an empty string, not null, and
 * setSubTitle returns the item so it can be built and added in one expression.
 */
package com.ll.llgame.module.reservation.reward;

import com.chad.library.a.a.c.c_2;

/**
 * A subtitle row of the reservation screens (view type 2 in ReservationAdapter, SubTitleHolder).
 */
public final class SubTitleItem extends c_2 {
  private String subTitle = "";

  public final String getSubTitle() {
    return subTitle;
  }

  public final SubTitleItem setSubTitle(String subTitle) {
    this.subTitle = subTitle;
    return this;
  }

  @Override
  public int g() {
    return 2;
  }
}
