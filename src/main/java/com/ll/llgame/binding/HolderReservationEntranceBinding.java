/*
 * Gives typed access to the two entrance text views at the head of the reservation list. inflate
 * builds the layout with no parent and passes it to bind. bind looks up both ids and builds the
 * object in one step, without checking either lookup.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of R.layout.holder_reservation_entrance: the reservation list's head (my reservations, my rewards). */
public final class HolderReservationEntranceBinding {
    private final LinearLayout rootView;
    public final TextView entrance;
    public final TextView reservationList;

    private HolderReservationEntranceBinding(LinearLayout rootView, TextView entrance, TextView reservationList) {
        this.rootView = rootView;
        this.entrance = entrance;
        this.reservationList = reservationList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderReservationEntranceBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params until it is added to a container.
        return bind(inflater.inflate(R.layout.holder_reservation_entrance, null, false));
    }

    public static HolderReservationEntranceBinding bind(View root) {
        // Each field takes findViewById's result as it is, which is null when the id is absent.
        // The entrance field is bound to reservation_entrance_my, and reservationList is bound to
        // reservation_entrance_reward.
        return new HolderReservationEntranceBinding((LinearLayout) root,
                root.findViewById(R.id.reservation_entrance_my), root.findViewById(R.id.reservation_entrance_reward));
    }
}
