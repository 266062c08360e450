/*
 * Reports one statistics event for each selected page and ignores scrolling. Positions 0 and 1
 * each have their own event id, and every other position, such as 2, reports the third id.
 */
package com.ll.llgame.module.message.view.activity;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.stat.core.StatManager;

public final class PageListener implements ViewPager.OnPageChangeListener {

    PageListener() {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            StatManager.getInstance().getEventReporter().report(102168);
        } else if (position == 1) {
            StatManager.getInstance().getEventReporter().report(102167);
        } else {
            StatManager.getInstance().getEventReporter().report(102205);
        }
    }
}
