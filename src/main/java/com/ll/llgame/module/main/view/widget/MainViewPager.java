/*
 * A ViewPager whose finger swiping can be switched off. While canScroll is false it neither
 * intercepts nor handles touches, so pages change only through code calls such as setCurrentItem.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's page container: swiping between tabs can be turned off (setCanScroll), so
 * only the bottom tabs switch pages.
 */
public class MainViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes like a plain ViewPager until setCanScroll(false) is called.
     */
    private boolean canScroll = true;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check short-circuits: when swiping is off, super is never called, so the pager never
        // starts tracking a drag and child views get the touches.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
