/*
 * Declares what the reservation screen and its presenter give each other: the view exposes an
 * ActivityHost and its Activity, and the presenter attaches to it, pages the list through a
 * callback and releases it.
 */
package com.ll.llgame.module.reservation.contract;

import android.app.Activity;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public interface ReservationContract {

  public interface HostView {

    ActivityHost getRequestHelper();

    Activity getActivity();

  }

  public interface Presenter {
    void attachView(HostView hostView);

    void loadList(int offset, int count, e_2<c_2> callback);


    void release();

  }

}
