package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The horizontal bar showing how much of a gift's codes is left, out of 100. */
public class GiftRemainProgressBar extends ProgressBar {

    public GiftRemainProgressBar(Context context) {
        this(context, null);
    }

    public GiftRemainProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
