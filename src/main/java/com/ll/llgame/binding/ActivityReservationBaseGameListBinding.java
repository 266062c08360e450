/*
 * Wraps the reservation base game list layout, exposing its title bar and RecyclerView as final
 * fields. inflate inflates with no parent and passes the root to bind, which performs the lookups
 * and builds the instance.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Typed holder for activity_reservation_base_game_list: the title bar and the list.
 */
public final class ActivityReservationBaseGameListBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar reservationBaseGameListTitleBar;

  public final RecyclerView reservationBaseGameListRecyclerView;

  private ActivityReservationBaseGameListBinding(LinearLayout rootView,
      GPGameTitleBar reservationBaseGameListTitleBar, RecyclerView reservationBaseGameListRecyclerView) {
    this.rootView = rootView;
    this.reservationBaseGameListTitleBar = reservationBaseGameListTitleBar;
    this.reservationBaseGameListRecyclerView = reservationBaseGameListRecyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only a no-parent overload exists, so the root is returned detached, without parent layout
   * params.
   */
  public static ActivityReservationBaseGameListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_reservation_base_game_list, null, false));
  }

  /**
   * The lookups are cast without null checks, so an id missing under the root leaves that field
   * null; a root of another type than LinearLayout throws ClassCastException.
   */
  public static ActivityReservationBaseGameListBinding bind(View rootView) {
    return new ActivityReservationBaseGameListBinding((LinearLayout) rootView,
        (GPGameTitleBar) rootView.findViewById(R.id.reservation_base_game_list_title_bar),
        (RecyclerView) rootView.findViewById(R.id.reservation_base_game_list_recycler_view));
  }
}
