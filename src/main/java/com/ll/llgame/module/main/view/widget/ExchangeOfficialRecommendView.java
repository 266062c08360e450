package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The officially recommended accounts block on the exchange tab. */
public class ExchangeOfficialRecommendView extends LinearLayout {

    public ExchangeOfficialRecommendView(Context context) {
        this(context, null);
    }

    public ExchangeOfficialRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
