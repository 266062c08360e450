package com.ll.llgame.module.gift.view.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback is empty, so registering it causes no action on page changes.
 */
public final class PageChangeListener implements ViewPager.f_2 {

  PageChangeListener() {
  }

  @Override
  public void e_(final int position) {

  }

  @Override
  public void d_(final int position) {

  }

  @Override
  public void a(final int position, final float positionOffset,
      final int positionOffsetPixels) {

  }
}
