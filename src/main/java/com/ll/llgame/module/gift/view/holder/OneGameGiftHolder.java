/*
 * Binds a GameGiftItem into a gift row and reports taps on its gift button. The button callback is
 * set once in the constructor and reads the holder's current item through dataOf at click time, so
 * it follows the item bound last. When the item has no GiftInfo, a(data) clears the texts and the
 * row listener. Otherwise it fills title, content, remainCount, progressBar, giftButton and a
 * detail-opening row listener.
 */
package com.ll.llgame.module.gift.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderGameGiftBinding;
import com.ll.llgame.module.gift.model.GameGiftItem;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.proto.data.GiftProto;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 单个游戏的礼包.
 */
public final class OneGameGiftHolder extends d_2<GameGiftItem> {

  private final HolderGameGiftBinding binding;

  public OneGameGiftHolder(final View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    binding = HolderGameGiftBinding.bind(itemView);
    Intrinsics.checkNotNullExpressionValue(binding, "HolderGameGiftBinding.bind(itemView)");
    binding.giftButton.setOnClickCallBack(new GameGiftButton.OnClickCallBack() {

      @Override
      public void onClick(final GameGiftButton.ClickInfo info) {
        StatManager.StatisticsEvent event = StatManager.getInstance()
            .newEvent();
        // Each lookup asserts that the bound item is non-null, so a click relies on a(data) having
        // run first.
        final GameGiftItem data = dataOf(OneGameGiftHolder.this);
        Intrinsics.checkNotNull(data);
        event = event.addParam("appName", data.getAppName());
        final GameGiftItem data2 = dataOf(OneGameGiftHolder.this);
        Intrinsics.checkNotNull(data2);
        event = event.addParam("pkgName", data2.getPkgName());
        final GameGiftItem data3 = dataOf(OneGameGiftHolder.this);
        Intrinsics.checkNotNull(data3);
        final GiftProto.GiftInfo giftInfo = data3.getGiftInfo();
        // Without GiftInfo the callback returns before send, so the appName and pkgName params
        // already added are dropped and no event goes out.
        if (giftInfo == null) {
          return;
        }
        // Only giftType 2 is labelled as recharge. Any other value, such as 1, is sent as a normal
        // gift under event 0x18D6C.
        event.addParam("type", giftInfo.getGiftType() == 2 ? "充值礼包" : "普通礼包").send(0x18D6C);
      }
    });
  }

  /**
   * Static accessors that let the anonymous listeners read the holder's s_4 and t_3 fields.
   */
  public static final Context contextOf(final OneGameGiftHolder holder) {
    return holder.s_4;
  }

  public static final GameGiftItem dataOf(final OneGameGiftHolder holder) {
    return holder.t_3;
  }

  @Override
  public void a(final GameGiftItem data) {
    Intrinsics.checkNotNullParameter(data, "data");
    super.a(data);
    // With no gift info the texts are cleared and the row listener is removed, so a reused holder
    // does not keep the previous gift's text and click target.
    if (data.getGiftInfo() == null) {
      binding.oneGameGiftTitle.setText("");
      binding.oneGameGiftContent.setText("");
      a_5.setOnClickListener(null);
      return;
    }
    final GiftProto.GiftInfo giftInfo = data.getGiftInfo();
    final TextView giftTitle = binding.oneGameGiftTitle;
    Intrinsics.checkNotNullExpressionValue(giftTitle, "binding.oneGameGiftTitle");
    Intrinsics.checkNotNull(giftInfo);
    giftTitle.setText(giftInfo.getTitle());
    final TextView giftContent = binding.oneGameGiftContent;
    Intrinsics.checkNotNullExpressionValue(giftContent, "binding.oneGameGiftContent");
    giftContent.setText(giftInfo.getContent());
    binding.remainCount.setGiftInfo(giftInfo);
    binding.progressBar.setGiftInfo(giftInfo);
    binding.giftButton.setGiftInfo(giftInfo);
    // The listener re-reads data.getGiftInfo() at click time and opens the detail page with the id
    // alone, unlike the my-gift holders, which also pass the code.
    a_5.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(final View view) {
        final Context mContext = contextOf(OneGameGiftHolder.this);
        Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
        final GiftProto.GiftInfo giftInfo = data.getGiftInfo();
        Intrinsics.checkNotNull(giftInfo);
        // 使用默认参数打开详情
        ViewJumpManager.openGiftDetail(mContext, giftInfo.getId()
            );
      }
    });
  }
}
