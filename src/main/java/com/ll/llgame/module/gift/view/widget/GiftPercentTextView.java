/*
 * An 11 sp gray label showing the percentage of a gift's codes still left, formatted through a
 * string resource.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/** The small "remaining" text beside a gift's remain bar. */
public class GiftPercentTextView extends AppCompatTextView {

    public GiftPercentTextView(Context context) {
        this(context, null);
    }

    public GiftPercentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(getResources().getColor(R.color.widgets_text_gray));
    }

    /** Shows the share of the gift's codes still left, e.g. 剩余 40%. */
    public void setGiftInfo(com.proto.data.GiftProto.GiftInfo info) {
        // Integer division rounds down: 7 left of 20 gives 700 / 20 = 35. A total of 0 shows 100.
        int percent = info.getTotal() > 0 ? info.getRemain() * 100 / info.getTotal() : 100;
        setText(getResources().getString(R.string.wallet_gift_remain_percent, percent));
    }
}
