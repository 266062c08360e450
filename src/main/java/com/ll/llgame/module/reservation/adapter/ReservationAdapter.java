/*
 * Maps each view type number to a row holder for the reservation list. d gets the view for that
 * type's layout from a, wraps it in the matching holder and rejects any other number. Types 2, 3
 * and 4 give the sub-title, reward and no-reservation holders, while 20001 and 20002 give the
 * title row and the reserved-game row.
 */
package com.ll.llgame.module.reservation.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.TitleHolder;
import com.ll.llgame.module.reservation.view.holder.GenericHolder;
import com.ll.llgame.module.reservation.view.holder.MyRewardHolder;
import com.ll.llgame.module.reservation.view.holder.ReservationGameItemHolder;
import com.ll.llgame.module.reservation.view.holder.SubTitleHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
  public static final Companion companion = new Companion(null);

  @Override
  protected d_2<?> d(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // An unknown type throws IllegalArgumentException instead of returning null, so every number a
    // list item can report must have a case here. For example, RewardItem.g returns 3, which
    // matches the case that builds a MyRewardHolder.
    switch (viewType) {
      case 2:
        View view = a(R.layout.holder_sub_title, viewGroup);
        Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.holder_sub_title, parent)");
        return new SubTitleHolder(view);
      case 3:
        view = a(R.layout.holder_my_reward, viewGroup);
        Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.holder_my_reward, parent)");
        return new MyRewardHolder(view);
      case 4:
        view = a(R.layout.holder_no_reservation_game, viewGroup);
        Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol\u2026reservation_game, parent)");
        return new GenericHolder(view);
      case 20001:
        view = a(R.layout.holder_title, viewGroup);
        return new TitleHolder(view);
      case 20002:
        view = a(R.layout.holder_reservation_game_list, viewGroup);
        Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol\u2026vation_game_list, parent)");
        return new ReservationGameItemHolder(view);
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
