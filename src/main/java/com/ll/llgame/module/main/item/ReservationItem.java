/*
 * Immutable row holding the one reservation record given at construction; getReservationData hands
 * back that same record.
 */
package com.ll.llgame.module.main.item;

import com.app.proto.MainFeedProto;
import com.chad.library.a.a.c.c_2;

/** One reservation game of the feed (type 1008). */
public class ReservationItem extends c_2 {

    private final MainFeedProto.ReservationData reservationData;

    public ReservationItem(MainFeedProto.ReservationData reservationData) {
        this.reservationData = reservationData;
    }

    public MainFeedProto.ReservationData getReservationData() {
        return reservationData;
    }

    @Override
    public int g() {
        return 1008;
    }
}
