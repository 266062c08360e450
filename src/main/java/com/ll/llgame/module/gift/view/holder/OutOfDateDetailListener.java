/*
 * Click handler for OutOfDateGiftHolder rows. It keeps the whole OutOfDateGiftItem and reads its
 * GiftInfo only when tapped, then opens the detail page with that gift's id and code in the
 * clicked view's context.
 */
package com.ll.llgame.module.gift.view.holder;

import android.content.Context;
import android.view.View;

import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.gift.model.OutOfDateGiftItem;

import kotlin.jvm.internal.Intrinsics;

final class OutOfDateDetailListener implements View.OnClickListener {

  final OutOfDateGiftItem item;

  @Override
  public final void onClick(final View it) {
    Intrinsics.checkNotNullParameter(it, "v");
    final Context context = it.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "v.context");
    ViewJumpManager.openGiftDetail(context, item.getGiftInfo().getId(),
        item.getGiftInfo().getCode());
  }

  OutOfDateDetailListener(final OutOfDateGiftItem item) {
    this.item = item;
  }
}
