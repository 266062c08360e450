/*
 * A horizontal row of four equal-width text buttons built from NAMES; each tap reports its channel
 * number to the one listener. The listener is read at tap time, so it can be set or replaced after
 * the row is built.
 */
package com.ll.llgame.view.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of share channels (微信, 朋友圈, QQ, QQ空间); a tap tells the listener the channel (1-4). */
public class ShareChannelLayout extends LinearLayout {
    static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间"};

    /** Hears the channel tapped. */
    public interface OnShareChannelClickListener {
        void onShareChannelClick(int channel);
    }

    private OnShareChannelClickListener listener;

    public ShareChannelLayout(Context context) {
        this(context, null);
    }

    public ShareChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        refreshChannels();
    }

    /** Rebuilds the channel buttons. */
    public void refreshChannels() {
        // Clearing first keeps repeated calls from adding a second set of buttons.
        removeAllViews();
        for (int i = 0; i < NAMES.length; i++) {
            // Channels count from 1: NAMES[0], 微信, is channel 1, and NAMES[3], QQ空间, is channel 4.
            final int channel = i + 1;
            TextView button = new TextView(getContext());
            button.setText(NAMES[i]);
            button.setGravity(Gravity.CENTER);
            // 48 is in dp: at density 2.0 the minimum height is 96 pixels, with any fraction
            // dropped by the int cast.
            button.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onShareChannelClick(channel);
                }
            });
            // Width 0 with weight 1 splits the row equally, so each button takes a quarter.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setShareChannelClick(OnShareChannelClickListener listener) {
        this.listener = listener;
    }
}
