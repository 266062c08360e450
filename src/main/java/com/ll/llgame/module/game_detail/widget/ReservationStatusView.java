/*
 * An orange status line for an unreleased game, rebuilt from the reservation info on each bind.
 * Both wordings include the reservation count.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.game.proto.GameProto2;

/**
 * The reservation state of a game not yet out: status 2 reservations open (how many reserved),
 * status 3 coming soon.
 */
public final class ReservationStatusView extends SimpleInfoItemView {
    private final TextView text;

    public ReservationStatusView(Context context) {
        super(context);
        text = newText(14, Color.parseColor("#FF7A1A"));
        addView(text);
    }

    @Override
    protected void bind() {
        // With no reservation info there is nothing to show, and the previous text stays.
        if (softDataEx == null || !softDataEx.hasReservationInfo()) {
            return;
        }
        GameProto2.ReservationInfo info = softDataEx.getReservationInfo();
        // Every status other than 2, not only 3, gets the coming-soon wording.
        if (info.getStatus() == 2) {
            text.setText("预约中 · " + info.getCount() + "人已预约");
        } else {
            text.setText("即将上线 · " + info.getCount() + "人已预约");
        }
    }
}
