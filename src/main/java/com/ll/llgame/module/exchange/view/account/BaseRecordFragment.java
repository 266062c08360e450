/*
 * Template for record pages that show a paged list below a top tip and button. onViewCreated calls
 * the subclass hooks in a fixed order: bindTopViews, initPresenter, then setupRecycler, which
 * creates the adapter, gives it an empty view with getEmptyText, and finally calls
 * initRequestListener. onPageLazyStart attaches the adapter to the list and only then calls
 * initItemListeners.
 */
package com.ll.llgame.module.exchange.view.account;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.binding.FragmentBaseExchangeRecordBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.adapter.TradeRecordAdapter;
import com.xxlib.utils.DensityUtils;

public abstract class BaseRecordFragment extends BasePageFragment {

  private FragmentBaseExchangeRecordBinding binding;

  protected abstract void initPresenter();
  protected abstract void initRequestListener();
  protected abstract void initItemListeners();
  protected abstract String getEmptyText();
  protected abstract void bindTopViews(TextView topTip, TextView topButton);

  /**
   * Applies the given View visibility constant to the top layout.
   */
  protected void setBottomVisibility(int visible) {
    binding.topLayout.setVisibility(visible);
  }

  /**
   * Null until setupRecycler runs; initRequestListener and initItemListeners both rely on it being
   * set.
   */
  protected TradeRecordAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentBaseExchangeRecordBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindTopViews(binding.topTip, binding.topButton);
    // The presenter is created before setupRecycler, so the request listener added at its end can
    // reach it.
    initPresenter();
    setupRecycler();
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    binding.recyclerView.setAdapter(adapter);
    initItemListeners();
  }

  private void setupRecycler() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    binding.recyclerView
        .setBackgroundColor(getContext().getResources().getColor(R.color.common_gray_bg));
    // Registered before the adapter exists; this is safe because offsets are only asked for after
    // the adapter is attached in onPageLazyStart. Every item gets 10dp below, the first 15dp
    // above, and the last, at a() - 1, 15dp below instead.
    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view,
                                 RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
          outRect.top = DensityUtils.dp2px(getContext(), 15.0F);
        }
        outRect.bottom = DensityUtils.dp2px(getContext(), 10.0F);

        if (position == adapter.a() - 1) {
          outRect.bottom = DensityUtils.dp2px(getContext(), 15.0F);
        }
      }
    });

    adapter = new TradeRecordAdapter();

    com.chad.library.a.a.d.b_2 layoutNoData = new com.chad.library.a.a.d.b_2();
    layoutNoData.a(getContext());
    layoutNoData.a(getEmptyText());
    adapter.a(layoutNoData);
    // Called last so subclasses find the adapter and its empty view already in place.
    initRequestListener();
  }
}
