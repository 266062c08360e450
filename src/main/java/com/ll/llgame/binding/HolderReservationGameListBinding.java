/*
 * Gives typed access to a holder_reservation_game_list row: its game item view and lottery label.
 * Only bind is provided, so the caller supplies a view that is already inflated.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;

/**
 * Typed holder for holder_reservation_game_list: the game row and its lottery label.
 */
public final class HolderReservationGameListBinding {
  /**
   * Held as a plain View, so no cast is made and any root type is accepted.
   */
  private final View rootView;

  public final CommonGameListItemView reservationGameListItem;

  public final TextView newGameLotteryLabel;

  private HolderReservationGameListBinding(View rootView,
      CommonGameListItemView reservationGameListItem, TextView newGameLotteryLabel) {
    this.rootView = rootView;
    this.reservationGameListItem = reservationGameListItem;
    this.newGameLotteryLabel = newGameLotteryLabel;
  }

  public View getRoot() {
    return rootView;
  }

  public static HolderReservationGameListBinding bind(View rootView) {
    // The lookups are cast without a null check, so a missing id leaves that field null. A view of
    // the wrong type under either id throws ClassCastException.
    return new HolderReservationGameListBinding(rootView,
        (CommonGameListItemView) rootView.findViewById(R.id.reservation_game_list_item),
        (TextView) rootView.findViewById(R.id.new_game_lottery_label));
  }
}
