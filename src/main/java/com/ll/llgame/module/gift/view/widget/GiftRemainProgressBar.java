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

    /** Fills as much of the bar as the gift has left. */
    public void setGiftInfo(com.proto.data.GiftProto.GiftInfo giftInfo) {
        int total = giftInfo.getTotal();
        setProgress(total <= 0 ? 0 : Math.max(0, Math.min(100, giftInfo.getRemain() * 100 / total)));
    }
}
