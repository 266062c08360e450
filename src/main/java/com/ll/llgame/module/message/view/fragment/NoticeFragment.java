/*
 * A MessageListFragment variant that uses a CommentPresenter for its data and shows its own text
 * when the list is empty.
 */
package com.ll.llgame.module.message.view.fragment;

import com.ll.llgame.module.message.contract.MessageContract;
import com.ll.llgame.module.message.loader.CommentPresenter;

import java.util.HashMap;

public final class NoticeFragment extends MessageListFragment {

  private HashMap cache;

  @Override
  protected MessageContract.MessagePresenter getPresenter() {
    // A new presenter bound to this fragment is built on each call.
    return (MessageContract.MessagePresenter) new CommentPresenter(this);
  }

  @Override
  protected String getEmptyTip() {
    return "暂无通知消息";
  }

  /**
   * Only a map that exists is cleared; a null one is skipped.
   */
  @Override
  public void clearCachedViews() {
    HashMap hashMap = this.cache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }
}
