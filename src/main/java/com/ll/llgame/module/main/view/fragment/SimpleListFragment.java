/*
 * Shows a feed list driven by a FeedPresenterImpl and refills its guess-you-like section when the
 * presenter delivers items. onViewCreated attaches the presenter and configures a new
 * MainMultiAdapter. That adapter sends every page request, whatever its page index, to
 * presenter.bindAdapter. onPageLazyStart installs the adapter. showList looks for the first
 * GuessYouLikeSection of type 1 in the adapter's o() list, replaces its items, and passes that
 * section's position to c.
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
import com.ll.llgame.R;
import com.ll.llgame.binding.FragmentDiscoverRecommendBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.contract.MainFeedContract;
import com.ll.llgame.module.main.presenter.FeedPresenterImpl;
import com.ll.llgame.module.main.view.adapter.MainMultiAdapter;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;
import com.ll.llgame.module.guessyoulike.GuessYouLikeSection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SimpleListFragment extends BasePageFragment implements MainFeedContract.FeedView {

  private FragmentDiscoverRecommendBinding binding;

  private MainMultiAdapter adapter;

  private MainFeedContract.FeedPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentDiscoverRecommendBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter = new FeedPresenterImpl();
    // The presenter is attached before the adapter and its request callback exist, so onLoadData
    // finds presenter already set.
    presenter.attachView(this);

    // Uses the activity as context and the default vertical, non-reversed orientation.
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new MainMultiAdapter();
    adapter.c(false);
    adapter.a((f_2<c_2>) this::onLoadData);
    b_2 emptyView = new b_2();
    emptyView.a(getContext());
    emptyView.b(R.string.state_common_no_data);
    adapter.a(emptyView);

    initScrollListener();
  }

  /**
   * pageIndex and pageSize are ignored; only the completion callback is handed to the presenter.
   */
  private void onLoadData(int pageIndex, int pageSize, e_2<c_2> onLoadDataCompleteCallback) {
    presenter.bindAdapter(onLoadDataCompleteCallback);
  }

  private void initScrollListener() {
    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Tell listeners whether the list is being scrolled up or down.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
          // A negative dy means a scroll toward the top; a dy of 0 while dragging or flinging
          // posts AccountEvent.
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
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // Installs the adapter built in the latest onViewCreated.
    binding.recyclerView.setAdapter(adapter);

  }

  @Override
  public void onPageHook() {
    binding.recyclerView.scrollToPosition(0);
  }

  @Override
  public ActivityHost getRequest() {
    return this;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.loadData();
    }
  }

  @Override
  public void showList(ArrayList<GuessYouLikeItem> list) {
    // Linear scan for the first GuessYouLikeSection whose getItemType is 1; other items and other
    // section types are skipped.
    List<c_2> items = adapter.o();
    int index = 0;
    while (index < items.size()) {
      if (items.get(index) instanceof GuessYouLikeSection) {
        GuessYouLikeSection section = (GuessYouLikeSection) items.get(index);
        // The section's list is cleared before addAll, so the new items replace the old ones
        // instead of being appended.
        if (section.getItemType() == 1) {
          section.getItems().clear();
          section.getItems().addAll(list);
          break;
        }
      }
      index++;
    }
    // index is the matching section's position: with a type-1 section at position 2, the loop
    // breaks at index 2 and c(2) is called.
    adapter.c(index);

  }
}
