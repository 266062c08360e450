/*
 * Click handler that opens the gift detail page for the GiftInfo captured at construction. It
 * passes the gift's id and code and takes the context from the clicked view rather than from a
 * holder.
 */
package com.ll.llgame.module.gift.view.holder;

import android.content.Context;
import android.view.View;

import com.ll.llgame.backsdk.ViewJumpManager;
import com.proto.data.GiftProto;

import kotlin.jvm.internal.Intrinsics;

final class GiftDetailListener implements View.OnClickListener {

  final GiftProto.GiftInfo giftInfo;

  @Override
  public final void onClick(final View it) {
    Intrinsics.checkNotNullParameter(it, "v");
    final Context context = it.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "v.context");
    ViewJumpManager.openGiftDetail(context, giftInfo.getId(),
        giftInfo.getCode());
  }

  GiftDetailListener(final GiftProto.GiftInfo giftInfo) {
    this.giftInfo = giftInfo;
  }
}
