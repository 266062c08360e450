package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of entrances (buy, sell, records...) on the exchange tab. */
public class ExchangeEntrance extends LinearLayout {

    public ExchangeEntrance(Context context) {
        this(context, null);
    }

    public ExchangeEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
