/*
 * Binds a reservation label, a LinearLayout root holding one required count TextView. inflate
 * creates it and calls bind. bind throws a NullPointerException naming reservation_count when that
 * view is absent, so reservationCount is never null in a returned binding.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Binding of reservation_label. */
public final class ReservationLabelBinding {
    private final LinearLayout rootView;

    public final TextView reservationCount;

    private ReservationLabelBinding(LinearLayout rootView, TextView reservationCount) {
        this.rootView = rootView;
        this.reservationCount = reservationCount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReservationLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the label itself rather than parent;
        // addView then attaches it when requested.
        View root = inflater.inflate(R.layout.reservation_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReservationLabelBinding bind(View rootView) {
        TextView reservationCount = rootView.findViewById(R.id.reservation_count);
        if (reservationCount == null) {
            throw missing(rootView, R.id.reservation_count);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ReservationLabelBinding((LinearLayout) rootView, reservationCount);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
