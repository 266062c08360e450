/*
 * A game detail row that shows the game's gift count as a line of text. A tap finds the page's tab
 * indicator in the host activity and switches it to the gift tab.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

/** How many gifts the game has; a tap shows the 礼包 tab. */
public final class GiftCountView extends SimpleInfoItemView {
    /**
     * Passed to setCurrentTabByTabId, so it must match the id the indicator gave the gift tab.
     */
    private static final int GIFT_TAB_ID = 2;
    private final TextView text;

    public GiftCountView(Context context) {
        super(context);
        text = newText(14, Color.parseColor("#333333"));
        addView(text);
        setOnClickListener(v -> {
            // Without a host or activity there is nowhere to search, so the tap does nothing.
            if (host == null || host.getActivity() == null) {
                return;
            }
            View indicator = host.getActivity().findViewById(R.id.detail_tab_indicator);
            // Also false when the view is not found, so a page without the indicator ignores the
            // tap.
            if (indicator instanceof TabIndicator) {
                ((TabIndicator) indicator).setCurrentTabByTabId(GIFT_TAB_ID);
            }
        });
    }

    @Override
    protected void bind() {
        // Before the extras arrive the count reads 0.
        int count = softDataEx == null ? 0 : softDataEx.getGiftCount();
        text.setText("游戏礼包 " + count + "个 >");
    }
}
