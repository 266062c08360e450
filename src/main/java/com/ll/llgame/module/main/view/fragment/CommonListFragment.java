/*
 * Base for list screens where the subclass supplies the adapter, the presenter and the empty-state
 * text. onViewCreated attaches the presenter to this fragment, then configures the list: layout
 * manager, a ListItemDecoration, ScrollEventListener, the b_2 object and the page-request
 * callback. Last, it calls the onCreated hook. The adapter is placed on the RecyclerView only
 * later, in onPageLazyStart. Page requests go to DetailPresenter.loadPage, and the presenter is
 * released in onDestroyView.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.d_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.binding.FragmentCommonListBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.contract.DetailContract;
import com.ll.llgame.view.widget.decoration.ListItemDecoration;

import java.util.HashMap;

/**
 * Subclasses supply the adapter, the empty text and the presenter. createAdapter and getPresenter
 * are called several times and must return the same instance each time, or the settings and the
 * attached view are lost.
 */
public abstract class CommonListFragment extends BasePageFragment implements DetailContract.DetailModel {

  private HashMap _$_findViewCache;
  public FragmentCommonListBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentCommonListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter is attached before initList wires the callback that forwards page requests to
    // it; onCreated runs last, once the list is configured.
    initPresenter();
    initList();
    onCreated();
  }

  /**
   * Empty hook for subclasses, called at the end of each onViewCreated.
   */
  public void onCreated() {
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    RecyclerView recyclerView = binding.recyclerView;
    // The adapter is installed only if none is set, so a repeated lazy start on the same view
    // keeps the existing one.
    if (recyclerView.getAdapter() == null) {
      recyclerView.setAdapter(createAdapter());
    }
  }

  /**
   * Called three times in initList and once in onPageLazyStart, so all four calls must see one
   * object.
   */
  protected abstract com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, d_2<?>> createAdapter();

  @Override
  public ActivityHost getRequest() {
    return this;
  }

  private final void initList() {
    RecyclerView recyclerView = this.binding.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(),
        LinearLayoutManager.VERTICAL, false));
    binding.recyclerView.addItemDecoration(new ListItemDecoration(this.getContext()));
    // Posts the same up/down EventBus events as the inline scroll listeners of the other list
    // fragments.
    binding.recyclerView.addOnScrollListener(new ScrollEventListener());
    final b_2 emptyView = new b_2();
    emptyView.a(this.getContext());
    // getEmptyText is read once per view creation, so a later change to its value shows only after
    // the view is rebuilt.
    emptyView.a((CharSequence) getEmptyText());
    createAdapter().a(emptyView);
    createAdapter().d(true);
    createAdapter().a(new f_2<com.chad.library.a.a.c.c_2>() {
      @Override
      public final void onRequestData(int pageIndex,
          int pageSize,
          e_2<com.chad.library.a.a.c.c_2> onLoadDataCompleteCallback) {
        // The presenter is looked up on every request, so it is whatever getPresenter returns at
        // that moment.
        DetailContract.DetailPresenter presenter = CommonListFragment.this.getPresenter();
        presenter.loadPage(pageIndex, pageSize, onLoadDataCompleteCallback);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is released with the view and attached again by initPresenter on the next
    // onViewCreated.
    getPresenter().release();
  }

  private final void initPresenter() {
    getPresenter().attachView(this);
  }

  protected abstract String getEmptyText();

  protected abstract DetailContract.DetailPresenter getPresenter();

  @Override
  public void clearCachedViews() {
    // Copied to a local so the null check and the clear act on the same reference.
    HashMap findViewCache = this._$_findViewCache;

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
