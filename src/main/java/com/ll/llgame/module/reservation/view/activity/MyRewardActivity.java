/*
 * Fills in the shared reservation list activity with a reward presenter, a reward title, reward
 * empty-list text and row spacing. Unlike the reserved-games screen, the title and empty text are
 * literal strings here, not string resources.
 */
package com.ll.llgame.module.reservation.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.presenter.MyRewardPresenter;
import com.xxlib.utils.DensityUtils;

/**
 * 我的奖品列表
 *
 */

public final class MyRewardActivity extends ReservationGameListBaseActivity {

  @Override
  protected ReservationContract.Presenter createPresenter() {
    return new MyRewardPresenter(this);
  }

  @Override
  protected RecyclerView.ItemDecoration createItemDecoration() {
    return new RewardItemDecoration();
  }

  @Override
  protected String getTitleText() {
    return "我的奖品";
  }

  @Override
  protected String getEmptyText() {
    return "还没有获得奖品哦~";
  }

  public final class RewardItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

      // Every row gets a 10 dip bottom gap, converted to pixels, and only adapter position 0 also
      // gets a 15 dip top gap.
      outRect.bottom = DensityUtils.dip2px(MyRewardActivity.this, 10f);

      // 第一项顶部额外留白
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.top = DensityUtils.dip2px(MyRewardActivity.this, 15f);
      }
    }
  }
}
