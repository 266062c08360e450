/*
 * Row holder for an OutOfDateGiftItem. The constructor binds the layout once, and each a(data)
 * call sets the icon, title and formatted date range from the item's GiftInfo before replacing the
 * row listener.
 */
package com.ll.llgame.module.gift.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageOptionsUtil;
import com.ll.llgame.binding.HolderMyGiftOutOfDateBinding;
import com.ll.llgame.module.gift.model.OutOfDateGiftItem;
import com.ll.llgame.utils.DateUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 已过期限礼包
 */
public final class OutOfDateGiftHolder extends d_2<OutOfDateGiftItem> {

  private final HolderMyGiftOutOfDateBinding binding;

  public OutOfDateGiftHolder(final View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    binding = HolderMyGiftOutOfDateBinding.bind(itemView);
    Intrinsics.checkNotNullExpressionValue(binding, "HolderMyGiftOutOfDateBinding.bind(itemView)");
  }

  @Override
  public void a(final OutOfDateGiftItem data) {
    Intrinsics.checkNotNullParameter(data, "data");
    super.a(data);
    // getGiftInfo needs no null check here, because OutOfDateGiftItem's constructor already
    // refuses null data.
    binding.giftIcon.setImage(data.getGiftInfo().getIconImage().getUrl(), ImageOptionsUtil.getDefaultOptions());
    final TextView giftTitle = binding.giftTitle;
    Intrinsics.checkNotNullExpressionValue(giftTitle, "binding.giftTitle");
    giftTitle.setText(data.getGiftInfo().getTitle());
    // Unlike HasGotGiftHolder, this holder binds no code text and no copy button.
    final TextView dateValue = binding.tvGiftDateValue;
    Intrinsics.checkNotNullExpressionValue(dateValue, "binding.tvGiftDateValue");
    dateValue.setText(DateUtil.formatDateRange(s_4,
        data.getGiftInfo().getBeginTime(), data.getGiftInfo().getEndTime()));
    // A new listener per bind holds this item, so a recycled row opens the current gift's detail
    // with both its id and code.
    a_5.setOnClickListener(new OutOfDateDetailListener(data));
  }
}
