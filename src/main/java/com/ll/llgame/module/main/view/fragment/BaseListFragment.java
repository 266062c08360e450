/*
 * Shows a vertical, paged list of games for one item id, fetching each page through a
 * GameListPresenterImpl. onCreateView only inflates the binding. The presenter, adapter and scroll
 * listener are built later, in onPageLazyStart. Each page request from the adapter passes through
 * loadData to presenter.loadGames with the itemId current at that moment. Scrolling posts one of
 * two EventBus events, depending on direction.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.binding.FragmentDiscoverCategoryListBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.common.view.widget.BottomSpaceItemDecoration;
import com.ll.llgame.module.main.contract.GameListContract;
import com.ll.llgame.module.main.presenter.GameListPresenterImpl;
import com.ll.llgame.module.main.view.adapter.CommonListAdapter;

import org.greenrobot.eventbus.EventBus;

public class BaseListFragment extends BasePageFragment implements GameListContract.GameListModel {

  protected FragmentDiscoverCategoryListBinding binding;
  /**
   * Read on every page request rather than captured once, so a later setItemId affects only later
   * pages; it is 0 until set.
   */
  protected long itemId;
  private GameListContract.GameListPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentDiscoverCategoryListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // The presenter is created before the adapter gets its request callback; loadData skips any
    // request made while presenter is still null.
    bindPresenter();
    initRecyclerView();
    initScrollListener();
  }

  public void setItemId(long itemId) {
    this.itemId = itemId;
  }

  public long getItemId() {
    return itemId;
  }

  private void bindPresenter() {
    presenter = new GameListPresenterImpl();
    presenter.attachView(this);
  }

  private void initRecyclerView() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    b_2 emptyView = new b_2();
    emptyView.a(getContext());
    CommonListAdapter adapter = new CommonListAdapter();
    adapter.a(emptyView);
    // The cast gives the method reference its target type f_2<c_2>, which a(...) needs since it is
    // also called with a b_2.
    adapter.a((f_2<c_2>) this::loadData);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addItemDecoration(new BottomSpaceItemDecoration());
  }

  /**
   * With no presenter yet, the request is dropped and callback is never invoked.
   */
  private void loadData(int pageIndex, int pageSize, e_2<c_2> callback) {
    if (presenter != null) {
      presenter.loadGames(itemId, pageIndex, pageSize, callback);
    }
  }

  private void initScrollListener() {
    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Tell listeners whether the list is being scrolled up or down.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
          // A negative dy means a scroll toward the top of the list; a dy of 0 during a drag or
          // fling falls into the else branch.
          if (dy < 0) {
            EventBus.getDefault().post(new GameModels.JoinEvent());
          } else {
            EventBus.getDefault().post(new GameModels.AccountEvent());
          }
        }
      }
    });
  }

  @Override
  public void onPageHook() {
    // Jumps to the first item without animation.
    binding.recyclerView.scrollToPosition(0);
  }

  @Override
  public ActivityHost getRequest() {
    // The fragment itself is the ActivityHost for its requests.
    return this;
  }
}
