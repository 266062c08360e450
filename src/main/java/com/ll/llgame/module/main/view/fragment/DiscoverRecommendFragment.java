/*
 * Shows the featured recommendation list and triggers the adapter's v() after login changes or an
 * AvatarEvent. onViewCreated builds a RecommendPresenter bound to this fragment and configures the
 * single FeaturedMultiAdapter. onPageLazyStart installs that adapter and registers with EventBus
 * and AccountManager; onDestroyView unregisters from both. Page 0 requests go to
 * presenter.refreshList, and all later pages go to requestFeaturedList.
 */
package com.ll.llgame.module.main.view.fragment;

import android.content.Context;
import android.graphics.Rect;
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
import com.ll.llgame.R;
import com.ll.llgame.binding.FragmentDiscoverRecommendBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;
import com.ll.llgame.module.main.contract.FeaturedListContract;
import com.ll.llgame.module.main.mine.RecommendPresenter;
import com.ll.llgame.module.main.view.adapter.FeaturedMultiAdapter;
import com.xxlib.utils.DensityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DiscoverRecommendFragment extends BasePageFragment implements
    LoginStateListener,
    FeaturedListContract.FeaturedListModel {

  private FragmentDiscoverRecommendBinding binding;
  private HashMap _$_findViewCache;

  private FeaturedListContract.FeaturedListPresenter presenter;
  /**
   * Created with the fragment, not with the view, so each onViewCreated configures this same
   * instance again.
   */
  private FeaturedMultiAdapter adapter = new FeaturedMultiAdapter();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentDiscoverRecommendBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    initPresenter();
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
        LinearLayoutManager.VERTICAL, false));
    // Adds 10dp of bottom space only under CommonGameListItemHolder rows; other view types get no
    // extra offset.
    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildViewHolder(view) instanceof CommonGameListItemHolder) {
          outRect.bottom = DensityUtils.dpToPx(DiscoverRecommendFragment.this.getContext(), 10.0F);
        }
      }
    });
    // Local alias for the field; this is the same instance that onPageLazyStart sets on the
    // RecyclerView.
    FeaturedMultiAdapter adapter = this.adapter;
    b_2 emptyView = new b_2();
    Context context = getContext();
    emptyView.a(context);
    emptyView.b(R.string.state_common_no_data);
    adapter.a(emptyView);
    // Requests are split by page index, and requestFeaturedList always receives null as its third
    // argument.
    adapter.a(new f_2<c_2>() {
      @Override
      public final void onRequestData(int pageIndex,
          int pageSize,
          e_2<c_2> onLoadDataCompleteCallback) {
        // For example, pageIndex 0 calls refreshList and returns; pageIndex 1 with pageSize 20
        // calls requestFeaturedList(1, 20, null, callback).
        if (pageIndex == 0) {
          DiscoverRecommendFragment.this.presenter.refreshList(onLoadDataCompleteCallback);
          return;
        }
        DiscoverRecommendFragment.this.presenter
            .requestFeaturedList(pageIndex, pageSize, null, onLoadDataCompleteCallback);
      }
    });
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // Registration happens here, not at view creation, so events and login changes reach the
    // fragment only after its first lazy start.
    EventBus.getDefault().register(this);
    AccountManager.getInstance().addStateListener(this);
    RecyclerView recyclerView = this.binding.recyclerView;
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Both registrations made in onPageLazyStart are removed together with the view.
    EventBus.getDefault().unregister(this);
    AccountManager.getInstance().removeStateListener(this);
  }

  private final void initPresenter() {
    // A new presenter is built on every onViewCreated, with this fragment as its model.
    presenter = new RecommendPresenter(this);
  }

  @Override
  public ActivityHost getRequest() {
    return this;
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onRefreshFeaturedEvent(GameModels.AvatarEvent event) {
    // Posting on the RecyclerView runs the adapter's v() on the main thread, 100 ms later.
    binding.recyclerView.postDelayed(new Runnable() {
      @Override
      public final void run() {
        DiscoverRecommendFragment.this.adapter.v();
      }
    }, 100L);
  }

  @Override
  public void onStateChanged(int loginState) {
    // Only login states 1 and 2 reach the adapter; any other value is ignored.
    if (loginState == 1 || loginState == 2) {
      adapter.v();
    }
  }

  @Override
  public void clearCachedViews() {
    // Copied to a local so the null check and the clear use one reference.
    HashMap findViewCache = _$_findViewCache;
    if (findViewCache != null) {
      findViewCache.clear();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    clearCachedViews();
  }

}
