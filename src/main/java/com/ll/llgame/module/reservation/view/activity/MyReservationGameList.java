/*
 * Supplies the title, empty-list text, presenter and row spacing that the shared reservation list
 * activity asks its subclasses for, so that the base class can build the list of reserved games.
 * The inner decoration adds a gap under every row and an extra top gap above the first row.
 */
package com.ll.llgame.module.reservation.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.presenter.MyReservationGamePresenter;
import com.xxlib.utils.DensityUtils;

/**
 * 我的预约游戏列表
 *
 */

public final class MyReservationGameList extends ReservationGameListBaseActivity {


  @Override
  protected String getTitleText() {
    return getString(R.string.reservation_my_game_title);
  }

  @Override
  protected String getEmptyText() {
    return getString(R.string.reservation_my_reservation_is_empty);
  }

  @Override
  protected ReservationContract.Presenter createPresenter() {
    // Each call builds a new MyReservationGamePresenter, with this activity passed in as its view.
    return new MyReservationGamePresenter(this);
  }

  @Override
  protected RecyclerView.ItemDecoration createItemDecoration() {
    return new ReservationItemDecoration();
  }

  public final class ReservationItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

      // Offsets are set again for each item on every layout pass. For example, 10 is converted
      // from dip to pixels for this screen's density.
      outRect.bottom = DensityUtils.dip2px(MyReservationGameList.this, 10f);

      // 第一项顶部额外留白
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.top = DensityUtils.dip2px(MyReservationGameList.this, 15f);
      }
    }
  }
}
