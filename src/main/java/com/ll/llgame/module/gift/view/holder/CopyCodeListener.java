/*
 * Click handler for the copy button. It first sends statistics event 0x18EF7, then copies the
 * captured gift's code to the clipboard with the gp_game_copy_code_to_clipboard string, using the
 * clicked view's context.
 */
package com.ll.llgame.module.gift.view.holder;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.proto.data.GiftProto;
import com.xxlib.utils.ClipboardUtil;

import kotlin.jvm.internal.Intrinsics;

final class CopyCodeListener implements View.OnClickListener {

  final GiftProto.GiftInfo giftInfo;

  @Override
  public final void onClick(final View it) {
    Intrinsics.checkNotNullParameter(it, "v");
    StatManager.getInstance().newEvent().send(0x18EF7);
    ClipboardUtil.copyText(it.getContext(), giftInfo.getCode(), it.getContext()
        .getString(R.string.gp_game_copy_code_to_clipboard), false);

  }

  CopyCodeListener(final GiftProto.GiftInfo giftInfo) {
    this.giftInfo = giftInfo;
  }
}
