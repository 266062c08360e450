/*
 * Shows a paged strategy list, wired like BaseListFragment but kept self-contained. Unlike that
 * class, it keeps one MyStrategyPresenter for the whole view, created in onViewCreated.
 * onViewCreated creates the presenter before it builds the RecyclerView, adapter, empty view and
 * request handler, so the handler always finds a presenter. The adapter is attached only in
 * onPageLazyStart, which therefore has to run after onViewCreated.
 */
package com.ll.llgame.module.message.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.binding.FragmentCommonListBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.my_strategy.adapter.StrategyAdapter;
import com.ll.llgame.module.my_strategy.model.StrategyItem;
import com.ll.llgame.module.my_strategy.contract.Contract;
import com.ll.llgame.module.my_strategy.contract.MyStrategyPresenter;
import com.ll.llgame.view.widget.decoration.SpaceItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class StrategyFragment extends BasePageFragment implements Contract.StrategyView {

  private FragmentCommonListBinding binding;
  /**
   * One instance serves every page request for the view's lifetime, so it can keep paging state
   * between requests.
   */
  private Contract.Presenter presenter;
  /**
   * Replaced on each view creation, so a recreated view starts from an empty list.
   */
  private StrategyAdapter adapter;

  private HashMap cache;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    FragmentCommonListBinding inflate = FragmentCommonListBinding.inflate(layoutInflater, viewGroup,
        false);
    Intrinsics.checkNotNullExpressionValue(inflate,
        "FragmentCommonListBindin…flater, container, false)");
    binding = inflate;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    return (View) binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    // Order matters: the request handler built in initRecyclerView reads this presenter and throws
    // if it is unset.
    initPresenter();
    initRecyclerView();
  }

  /**
   * Attaching the adapter here defers list setup until the page's lazy start. It throws if
   * onViewCreated has not yet created the adapter.
   */
  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();

    FragmentCommonListBinding fragmentCommonListBinding = binding;
    if (fragmentCommonListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.fragmentCommonList");
    StrategyAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    recyclerView.setAdapter(adapter);
  }

  private final void initRecyclerView() {
    FragmentCommonListBinding fragmentCommonListBinding = binding;
    if (fragmentCommonListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.fragmentCommonList");
    // Vertical list, not reversed, so the first item is at the top.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    fragmentCommonListBinding = binding;
    if (fragmentCommonListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    fragmentCommonListBinding.fragmentCommonList.addItemDecoration(
        new SpaceItemDecoration(getContext()));
    this.adapter = new StrategyAdapter();

    com.chad.library.a.a.d.b_2 emptyView = new com.chad.library.a.a.d.b_2();
    emptyView.a(getContext());
    // A fixed empty-state text, because this fragment has no subclass hook to supply one.
    emptyView.a((CharSequence) "暂无内容");
    StrategyAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    adapter.a((com.chad.library.a.a.d.e_2) emptyView);
    adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    // The handler receives the adapter's offset and count together with the callback used to
    // report the loaded StrategyItem list.
    adapter.a(new com.chad.library.a.a.f_2<StrategyItem>() {

      @Override
      public final void onRequestData(int offset, int count,
          com.chad.library.a.a.e_2<StrategyItem> callback) {
        // Read when each request arrives rather than captured earlier, so a presenter replaced by
        // a later view creation is the one that gets used.
        Contract.Presenter currentPresenter = StrategyFragment.this.presenter;
        if (currentPresenter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Fails fast with a NullPointerException if no callback is passed, before the presenter is
        // asked for data.
        Intrinsics.checkNotNullExpressionValue(callback, "onLoadDataCompleteCallback");
        currentPresenter.requestData(offset, count, callback);
      }
    });
  }

  @Override
  public ActivityHost getDataSource() {
    // The fragment acts as its own host.
    return this;
  }

  private final void initPresenter() {
    // The presenter is bound to this fragment as its view, so results go back through the
    // Contract.StrategyView methods.
    this.presenter = (Contract.Presenter) new MyStrategyPresenter(this);
  }

  @Override
  public void clearCachedViews() {
    HashMap hashMap = this.cache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Runs super first, then clears this fragment's own view cache.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }
}
