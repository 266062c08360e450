/*
 * A horizontal progress bar whose fill is the percentage of a gift's codes left, with its maximum
 * fixed at 100.
 */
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
        // The horizontal style is passed as the default style attribute, so the bar is horizontal
        // without a style in the layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** Fills the bar with the share of the gift's codes still left (all of it when no total is known). */
    public void setGiftInfo(com.proto.data.GiftProto.GiftInfo info) {
        // Same rounding as the percent text: 3 left of 8 gives 300 / 8 = 37.
        setProgress(info.getTotal() > 0 ? info.getRemain() * 100 / info.getTotal() : 100);
    }
}
