/*
 * Shows a reservation count with CountFormatUtils and hides the whole view when there is nothing
 * to count.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.binding.ReservationLabelBinding;
import com.xxlib.utils.CountFormatUtils;

public final class ReservationLabel extends FrameLayout {
    private ReservationLabelBinding binding;

    public ReservationLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ReservationLabelBinding inflate = ReservationLabelBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }

    public final void setReservationCount(int count) {
        // A count of 0 or less sets the view to GONE, so it takes up no layout space. A positive
        // count also makes the view visible again after it was hidden.
        if (count > 0) {
            TextView textView = this.binding.reservationCount;
            // The second argument, 1, is passed to CountFormatUtils as it stands.
            textView.setText(CountFormatUtils.formatCount(count, 1));
            setVisibility(VISIBLE);
            return;
        }
        setVisibility(GONE);
    }
}
