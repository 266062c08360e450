/*
 * Shows the gift's code after a fixed prefix, or hides itself when the code is null or empty.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The gift's code once got (礼包码：...); hidden while there is none. */
public class GiftCodeTextView extends AppCompatTextView {
    public GiftCodeTextView(Context context) {
        super(context);
    }

    public GiftCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGiftInfo(com.proto.data.GiftProto.GiftInfo info) {
        String code = info.getCode();
        if (code == null || code.isEmpty()) {
            // GONE rather than INVISIBLE, so a gift without a code leaves no blank gap in its row.
            setVisibility(GONE);
        } else {
            setText("礼包码：" + code);
            setVisibility(VISIBLE);
        }
    }
}
