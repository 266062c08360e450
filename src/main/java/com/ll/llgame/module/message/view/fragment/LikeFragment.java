/*
 * A MessageListFragment variant backed by a CommentTipsPresenter. When the list is empty, it
 * places a MyLikeTipsView with an unread count into the container below the base empty state.
 */
package com.ll.llgame.module.message.view.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import com.ll.llgame.helper.backsdk.BackSdkHelper;
import com.ll.llgame.module.message.contract.MessageContract;
import com.ll.llgame.module.message.loader.CommentTipsPresenter;
import com.ll.llgame.module.message.view.widget.MyLikeTipsView;
import com.xxlib.utils.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LikeFragment extends MessageListFragment {

  private HashMap cache;

  @Override
  protected MessageContract.MessagePresenter getPresenter() {
    // Each call builds a new presenter bound to this fragment.
    return (MessageContract.MessagePresenter) new CommentTipsPresenter(this);
  }

  @Override
  public void showEmpty() {
    super.showEmpty();
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of its content.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
    // 15 dp is converted to pixels for the current screen density, e.g. 45 px at density 3.0.
    layoutParams.topMargin = DensityUtils.dip2px(getContext(), 15.0f);
    FrameLayout frameLayout = getBinding().container;
    Context context = getContext();
    // Throws if the fragment is not attached, because the tips view needs a Context.
    Intrinsics.checkNotNull(context);
    Intrinsics.checkNotNullExpressionValue(context, "context!!");
    MyLikeTipsView myLikeTipsView = new MyLikeTipsView(context);
    // The unread count is read at the moment the empty state is shown, so it is not refreshed
    // afterwards.
    myLikeTipsView.setUnReadCount(BackSdkHelper.Companion.getInstance().getUnreadCount(3));
    Unit unit = Unit.INSTANCE;
    // Each call to showEmpty adds a new tips view to the container.
    frameLayout.addView(myLikeTipsView, layoutParams);
  }

  @Override
  protected String getEmptyTip() {
    return "暂无互动消息";
  }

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
