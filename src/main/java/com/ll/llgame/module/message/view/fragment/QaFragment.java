/*
 * A BaseListFragment variant that loads its list with a fresh QuestionAnswerLoader per request and
 * shows its own empty-state text.
 */
package com.ll.llgame.module.message.view.fragment;

import com.ll.llgame.module.message.contract.LoadContract;
import com.ll.llgame.module.message.loader.QuestionAnswerLoader;

import java.util.HashMap;

public final class QaFragment extends BaseListFragment {
  private HashMap viewCache;

  @Override
  protected LoadContract.LoadListener createPresenter() {
    // The base request handler calls this for every page, so loaders are never reused.
    return (LoadContract.LoadListener) new QuestionAnswerLoader(this);
  }

  @Override
  public void clearCachedViews() {
    // Reached twice on view teardown, once from the base and once here, which is harmless because
    // clear is idempotent.
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  protected String getEmptyText() {
    return "您还没有参与过问答哦";
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }
}
