/*
 * Row holder for a HasGotGiftItem. The constructor binds the layout once, and each a(data) call
 * runs the base bind before bindInfo fills the row.
 */
package com.ll.llgame.module.gift.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageOptionsUtil;
import com.ll.llgame.binding.HolderMyGiftHasGotBinding;
import com.ll.llgame.module.gift.model.HasGotGiftItem;
import com.ll.llgame.utils.DateUtil;
import com.proto.data.GiftProto;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 已经领过的礼包
 */
public final class HasGotGiftHolder extends d_2<HasGotGiftItem> {

  private final HolderMyGiftHasGotBinding binding;

  public HasGotGiftHolder(final View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    binding = HolderMyGiftHasGotBinding.bind(itemView);
    Intrinsics.checkNotNullExpressionValue(binding, "HolderMyGiftHasGotBinding.bind(itemView)");
  }

  @Override
  public void a(final HasGotGiftItem data) {
    Intrinsics.checkNotNullParameter(data, "data");
    super.a(data);
    bindInfo(data.getGiftInfo());
  }

  /**
   * Sets the icon, title, code and formatted begin-to-end date range. It then replaces both
   * listeners with new ones holding this giftInfo, so a recycled row acts on the current gift
   * rather than the previous one.
   */
  private final void bindInfo(final GiftProto.GiftInfo giftInfo) {
    binding.giftIcon.setImage(giftInfo.getIconImage().getUrl(), ImageOptionsUtil.getDefaultOptions());
    final TextView giftTitle = binding.giftTitle;
    Intrinsics.checkNotNullExpressionValue(giftTitle, "binding.giftTitle");
    giftTitle.setText(giftInfo.getTitle());
    final TextView giftCodeValue = binding.tvGiftCodeValue;
    Intrinsics.checkNotNullExpressionValue(giftCodeValue, "binding.tvGiftCodeValue");
    giftCodeValue.setText(giftInfo.getCode());
    final TextView giftDateValue = binding.tvGiftDateValue;
    Intrinsics.checkNotNullExpressionValue(giftDateValue, "binding.tvGiftDateValue");
    // formatDateRange receives s_4 together with the begin and end times taken straight from the
    // proto, with no conversion in this holder.
    giftDateValue.setText(DateUtil.formatDateRange(s_4, giftInfo.getBeginTime(),
        giftInfo.getEndTime()));
    binding.giftButton.setOnClickListener(new CopyCodeListener(giftInfo));
    a_5.setOnClickListener(new GiftDetailListener(giftInfo));
  }
}
