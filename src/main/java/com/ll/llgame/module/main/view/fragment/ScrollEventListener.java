package com.ll.llgame.module.main.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.common.model.GameModels;

import org.greenrobot.eventbus.EventBus;

public final class ScrollEventListener extends RecyclerView.OnScrollListener {

  /**
   * Package-private, so only classes in this package can create it.
   */
  ScrollEventListener() {
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Tell listeners whether the list is being scrolled up or down.
    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
      // A dy of 0 during a drag or fling posts AccountEvent.
      if (dy < 0) {
        EventBus.getDefault().post(new GameModels.JoinEvent());
      } else {
        EventBus.getDefault().post(new GameModels.AccountEvent());
      }
    }

  }

}
