/*
 * Page-change listener registered by GameGiftActivity. All three callbacks are empty, so switching
 * tabs runs no extra code, and the package-private constructor limits creation to this package.
 */
package com.ll.llgame.module.gift.view.activity;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

  PageChangeListener() {
  }

  @Override
  public void onPageSelected(final int position) {

  }

  @Override
  public void onPageScrollStateChanged(final int position) {

  }

  @Override
  public void onPageScrolled(final int position, final float positionOffset,
      final int positionOffsetPixels) {

  }
}
