/*
 * Binds one SaleAccount row under a game group: the account name, its consume amount, and a sell
 * button that posts a GameModels.PairRecord to the default EventBus. It also reads the
 * neighbouring entries of r_4's o() list to choose padding and background. A row next to a
 * SaleAccountGroup, or at the end of the list, gets different spacing, and the row that ends a
 * group gets the bottom-rounded card.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.proto.model.AccountProto;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.model.SaleAccount;
import com.ll.llgame.module.exchange.model.SaleAccountGroup;
import com.ll.llgame.util.MoneyFormat;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.StringUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏交易中心 用户在售游戏账号列表 二级列表
 */

public final class SaleChildHolder extends d_2<SaleAccount> {

  private final TextView nameView;
  private final TextView consumeView;
  private final TextView sellButton;

  public SaleChildHolder(View itemView) {
    super(itemView);
    View findViewById = itemView.findViewById(R.id.child_name);
    nameView = (TextView) findViewById;
    View findViewById2 = itemView.findViewById(R.id.child_consume);
    consumeView = (TextView) findViewById2;
    View findViewById3 = itemView.findViewById(R.id.child_sell_btn);
    sellButton = (TextView) findViewById3;
  }

  @Override
  public void a(SaleAccount data) {
    super.a(data);

    TextView textView = nameView;
    AccountProto.GameUinInfo gameUin = data.getGameUin();
    textView.setText(gameUin.getUinName());

    // The consume amount is formatted by MoneyFormat.format with 2, placed into a string resource,
    // and passed through fromHtml.
    consumeView.setText(StringUtils2.fromHtml(AppContext.getContext().getString(R.string.account_for_sale_game_uin_consume, MoneyFormat.format(data.getGameUin().getConsumeAmount(), 2))));

    // The record carries getSoftData() of t_3 as its first value and getGameUin() of t_3 as its
    // second; any subscriber for PairRecord on the default EventBus receives it.
    sellButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        EventBus eventBus = EventBus.getDefault();
        GameModels.PairRecord pairRecord = new GameModels.PairRecord();
        pairRecord.setFirst(t_3.getSoftData());
        pairRecord.setSecond(t_3.getGameUin());
        eventBus.post(pairRecord);
      }
    });
    // When selling is allowed, the button uses the sale selector and the primary colour, and the
    // listener is set again. Otherwise it turns grey with the stroke background.
    // setClickable(false) must come after the earlier setOnClickListener, because setting a
    // listener makes the view clickable.
    if (data.isCanSell()) {
      sellButton.setBackgroundResource(R.drawable.selector_sale_btn);
      sellButton.setTextColor(f(R.color.primary_color));
      sellButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          EventBus eventBus = EventBus.getDefault();
          GameModels.PairRecord pairRecord = new GameModels.PairRecord();
          pairRecord.setFirst(t_3.getSoftData());
          pairRecord.setSecond(t_3.getGameUin());
          eventBus.post(pairRecord);
        }
      });
    } else {
      sellButton.setBackgroundResource(R.drawable.bg_common_stroke_ccc_round_btn);
      sellButton.setTextColor(f(R.color.font_gray_999));
      sellButton.setClickable(false);
    }

    // 紧邻一级列表时调整上下间距，分组末尾使用底部圆角背景
    int groupPos = e();
    int groupPrev = groupPos - 1;
    int groupNext = groupPos + 1;
    int top = 0;
    // The defaults are no top padding, 15dp bottom padding and a white background; the checks
    // below may change each of these.
    int bottom = DensityUtils.dp2px(s_4, 15.0f);
    a_5.setBackgroundResource(android.R.color.white);

    // An item directly before this one that is a SaleAccountGroup gives 8dp of top padding. At
    // index 0 there is no earlier item, so the check is skipped.
    if (groupPrev >= 0) {
      c_2 adapter = r_4;
      if (adapter.o().get(groupPrev) instanceof SaleAccountGroup) {
        top = DensityUtils.dp2px(s_4, 8.0f);
      }
    }

    // nextGroupPos <= size means the same as groupNext < size, that is, a following item exists.
    // For example, with size 5, e() 3 gives 5 <= 5 and item 4 is checked, while e() 4 gives 6 > 5
    // and takes the else branch.
    int nextGroupPos = groupNext + 1;
    c_2 adapter = r_4;
    if (nextGroupPos <= adapter.o().size()) {
      c_2 adapter2 = r_4;
      if ((adapter2.o().get(groupNext) instanceof SaleAccountGroup)) {
        bottom = DensityUtils.dp2px(s_4, 12.0f);
        // A row that is followed by a group, or that is last in the list, gets 12dp of bottom
        // padding and the bottom-rounded card.
        a_5.setBackgroundResource(R.drawable.bg_bottom_radius_card);
      }
    } else {
      bottom = DensityUtils.dp2px(s_4, 12.0f);
      a_5.setBackgroundResource(R.drawable.bg_bottom_radius_card);
    }
    // Left and right padding are kept as they are; only the top and bottom change.
    a_5.setPadding(a_5.getPaddingLeft(), top, a_5.getPaddingRight(), bottom);
  }
}
