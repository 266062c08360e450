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

    /** Shows how much of the gift is left, as a percentage of its total. */
    public void setGiftInfo(com.proto.data.GiftProto.GiftInfo giftInfo) {
        int total = giftInfo.getTotal();
        int percent = total <= 0 ? 0 : Math.max(0, Math.min(100, giftInfo.getRemain() * 100 / total));
        setText("剩余" + percent + "%");
    }
}
