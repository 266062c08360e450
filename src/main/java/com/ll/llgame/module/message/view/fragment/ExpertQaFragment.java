/*
 * A BaseListFragment variant that loads its list with a fresh QuestionLoader per request and shows
 * its own empty-state text.
 */
package com.ll.llgame.module.message.view.fragment;

import com.ll.llgame.module.message.contract.LoadContract;
import com.ll.llgame.module.message.loader.QuestionLoader;

import java.util.HashMap;

public final class ExpertQaFragment extends BaseListFragment {
  private HashMap viewCache;

  @Override
  protected LoadContract.LoadListener createPresenter() {
    return (LoadContract.LoadListener) new QuestionLoader(this);
  }

  @Override
  public void clearCachedViews() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  protected String getEmptyText() {
    // Shown by the list's empty view when the loader returns no items.
    return "您还没有请教过大神哦";
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }
}
