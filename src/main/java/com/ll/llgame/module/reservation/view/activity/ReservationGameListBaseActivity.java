/*
 * Builds a paged, vertical list screen whose title, empty text, presenter and item spacing come
 * from subclasses through four abstract hooks. onCreate inflates the view binding, then
 * setupRecyclerView configures the title bar, the list, the presenter and the adapter. The
 * adapter's paged data requests are forwarded to a presenter's loadList with the offset and limit
 * the adapter asks for. The activity serves as the presenter's view, request host and Activity,
 * and it calls release on a presenter in onDestroy.
 */
package com.ll.llgame.module.reservation.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityReservationBaseGameListBinding;
import com.ll.llgame.module.reservation.adapter.ReservationAdapter;
import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * 预约游戏列表
 *
 */

public abstract class ReservationGameListBaseActivity extends BaseActivity implements
    View.OnClickListener, ReservationContract.HostView {

  /**
   * Set in onCreate and null until then.
   */
  public ActivityReservationBaseGameListBinding binding;
  /**
   * Assigned in setupRecyclerView and exposed through getAdapter.
   */
  public ReservationAdapter adapter;
  public static final ReservationGameListBaseActivity.Companion companion = new ReservationGameListBaseActivity.Companion();

  protected abstract String getTitleText();

  protected abstract String getEmptyText();

  protected abstract ReservationContract.Presenter createPresenter();

  protected abstract RecyclerView.ItemDecoration createItemDecoration();

  public final ReservationAdapter getAdapter() {
    return this.adapter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before setupRecyclerView runs, because that method reads the title
    // bar and list fields from it.
    this.binding = ActivityReservationBaseGameListBinding.inflate(this.getLayoutInflater());
    this.setContentView(this.binding.getRoot());
    this.setupRecyclerView();
  }

  private final void setupRecyclerView() {
    this.setupTitleBar();
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
    // reverse.
    this.binding.reservationBaseGameListRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
    this.binding.reservationBaseGameListRecyclerView.addItemDecoration(this.createItemDecoration());
    this.createPresenter().attachView(this);
    this.adapter = new ReservationAdapter();
    b_2 statusView = new b_2();
    statusView.a(this);
    // TextUtils.isEmpty is true for both null and "", so a subclass that returns either leaves the
    // empty text unset.
    if (!TextUtils.isEmpty(this.getEmptyText())) {
      statusView.a(this.getEmptyText());
    }

    this.adapter.a(statusView);
    // 分页加载时交给 presenter 请求数据
    this.adapter.a(new f_2<c_2>() {
      @Override
      public final void onRequestData(int offset, int limit,
          com.chad.library.a.a.e_2<c_2> onLoadDataCompleteCallback) {
        // The offset, the limit and the completion callback are passed unchanged to loadList.
        ReservationGameListBaseActivity.this.createPresenter().loadList(offset, limit, onLoadDataCompleteCallback);
      }
    });
    // The adapter is attached only after its status view and its data requester are set.
    this.binding.reservationBaseGameListRecyclerView.setAdapter(this.adapter);
  }

  private final void setupTitleBar() {
    this.binding.reservationBaseGameListTitleBar.setTitle(this.getTitleText());
    this.binding.reservationBaseGameListTitleBar.setLeftImgOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Only the title bar's left image, which setupTitleBar registered, finishes the activity;
    // clicks with any other id are ignored.
    if (v.getId() == R.id.left_img) {
      this.finish();
    }

  }

  @Override
  public ActivityHost getRequestHelper() {
    return this;
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.createPresenter().release();
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
