/*
 * Wraps both touch entry points of ViewPager in a catch of IllegalArgumentException. The failing
 * event gets false, so the pager neither intercepts nor consumes it. setViewTouchMode can be
 * switched at any time and makes onInterceptTouchEvent always answer false, so the pages' own
 * views receive the touches. onTouchEvent still runs as usual for events that reach the pager.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that survives the known touch crash of the support pager (an
 * IllegalArgumentException "pointerIndex out of range" when a second finger lifts during a
 * swipe): such an event is dropped instead of crashing the screen.
 */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False by default, so the pager swipes as usual.
     */
    private boolean viewTouchMode;

    /** True leaves touches to the pages' own views (the pager does not intercept swipes). */
    public void setViewTouchMode(boolean viewTouchMode) {
        this.viewTouchMode = viewTouchMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewTouchMode) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
