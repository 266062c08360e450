/*
 * Shows the reservation gift's title in one orange size-13 text with the 预约福利 prefix. bind reads
 * the title from softData on every call.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

/** The extra gift of a reservation game (its title), hidden when it has none. */
public final class ExtraInfoView extends SimpleInfoItemView {
    private final TextView text;

    public ExtraInfoView(Context context) {
        super(context);
        text = newText(13, Color.parseColor("#FF7A1A"));
        addView(text);
    }

    @Override
    protected void bind() {
        String title = softData.getExtraInfo().getGiftInfo().getTitle();
        text.setText(TextUtils.isEmpty(title) ? "" : "预约福利：" + title);
        // A null or empty title both clears the text and hides the whole view, so rebinding to a
        // game without a gift leaves no old title behind.
        setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
