/*
 * Binds a row whose only content is the like-tips view, fed with an unread count.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;

import com.ll.llgame.binding.MyLikeViewBinding;
import com.ll.llgame.module.message.model.LikeTipsItem;

public final class LikeTipsHolder extends com.chad.library.a.a.d_2<LikeTipsItem> {

  private final MyLikeViewBinding binding;

  public LikeTipsHolder(View itemView) {
    super(itemView);
    MyLikeViewBinding binding = MyLikeViewBinding.bind(itemView);
    this.binding = binding;
  }

  @Override
  public void a(LikeTipsItem data) {
    super.a(data);
    // Each call of a pushes the item's current unread count, so the view follows the latest count
    // on every rebind.
    this.binding.likeTips.setUnReadCount(data.getUnreadCount());
  }
}
