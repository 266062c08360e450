/*
 * Binds the top-level row for one game in the for-sale list: icon, name, account count, the money
 * still needed, and an arrow. A tap on contentLayout calls r_4.b or r_4.a with the current
 * position, depending on t_3.a(). The a() flag also picks the arrow icon and whether the row gets
 * a top-rounded or a full card background. Most values are read back through t_3, cast to
 * SaleAccountGroup, rather than from the data parameter.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderAccountForSaleGroupBinding;
import com.ll.llgame.module.exchange.model.SaleAccountGroup;
import com.ll.llgame.util.MoneyFormat;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.StringUtils2;

/**
 * 游戏交易中心 用户在售游戏账号列表 一级列表
 */

public final class SaleGroupHolder extends d_2<SaleAccountGroup<?>> {

  private final HolderAccountForSaleGroupBinding binding;

  public SaleGroupHolder(View itemView) {
    super(itemView);

    // The binding gives direct access to the contentLayout, arrow, icon, name, count and money
    // views.
    HolderAccountForSaleGroupBinding bind = HolderAccountForSaleGroupBinding.bind(itemView);
    binding = bind;

  }

  @Override
  public void a(SaleAccountGroup<?> data) {
    super.a(data);
    // A null item returns early, leaving every view as the previous bind left it.
    if (data == null) {
      return;
    }

    if (data.getSoftData() != null) {
      if (data.getSoftData().getBase() != null) {
        // The listener is attached only when the soft data and its base exist. Because it calls
        // e() and t_3.a() inside onClick, it acts on the position and flag the holder has at tap
        // time, not at bind time.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            int position = e();
            // When t_3.a() is true, r_4.b is called with the position and true; otherwise r_4.a is
            // called the same way.
            if (t_3.a()) {
              r_4.b(position, true);
            } else {
              r_4.a(position, true);
            }
          }
        });
        // data.a() chooses ic_collapse when true and ic_expand when false, so the arrow is reset
        // on every bind that reaches this point.
        if (data.a()) {
          binding.arrow.setImageResource(R.drawable.ic_collapse);
        } else {
          binding.arrow.setImageResource(R.drawable.ic_expand);
        }

        // As in the child row, a missing thumbnail or an empty URL passes an empty string to
        // loadImage.
        if (data.getSoftData().getBase().getThumbnail() != null) {
          if (!TextUtils.isEmpty(data.getSoftData().getBase().getThumbnail().getUrl())) {
            CommonImageView commonImageView = binding.icon;
            commonImageView.loadImage(data.getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.getIconOptions());
          } else {
            binding.icon.loadImage("", ImageOptions.getIconOptions());
          }
        } else {
          binding.icon.loadImage("", ImageOptions.getIconOptions());
        }
        // The name is set only when it is non-empty; an empty name keeps the text already shown.
        if (!TextUtils.isEmpty(data.getSoftData().getBase().getAppName())) {
          TextView textView = binding.holderAccountForSaleName;
          textView.setText(data.getSoftData().getBase().getAppName());
        }
      }
    }
    // The count text is built from AppContext's context rather than the holder's own, using the
    // same string resource as the child row.
    binding.holderAccountForSaleCount.setText(AppContext.getContext().getString(R.string.account_for_sale_game_uin_count, data.getCount()));
    c_2 item = t_3;
    long j = ((SaleAccountGroup<?>) item).getTargetMoney();
    c_2 item2 = t_3;
    // Each read casts t_3 to SaleAccountGroup. The money line shows only while the target exceeds
    // the current money; for example, target 50 and current 20 formats 20 and 30, and otherwise
    // the line is hidden.
    if (j - ((SaleAccountGroup<?>) item2).getCurrentMoney() > 0) {
      binding.holderAccountForSaleRequireMoney.setVisibility(View.VISIBLE);
      TextView textView4 = binding.holderAccountForSaleRequireMoney;
      Context context = s_4;
      Object[] objArr = new Object[2];
      c_2 item3 = t_3;
      objArr[0] = MoneyFormat.format(((SaleAccountGroup<?>) item3).getCurrentMoney(), 2);
      c_2 item4 = t_3;
      long j2 = ((SaleAccountGroup<?>) item4).getTargetMoney();
      c_2 item5 = t_3;
      objArr[1] = MoneyFormat.format(j2 - ((SaleAccountGroup<?>) item5).getCurrentMoney(), 2);
      textView4.setText(StringUtils2.fromHtml(context.getString(R.string.account_for_sale_require_money, objArr)));
    } else {
      binding.holderAccountForSaleRequireMoney.setVisibility(View.GONE);
    }
    c_2 item6 = t_3;
    // While t_3.a() is true, the top-rounded background is set and the early return skips
    // bg_common_card; otherwise the row gets the full card background.
    if (((SaleAccountGroup<?>) item6).a()) {
      a_5.setBackgroundResource(R.drawable.bg_top_radius_card);
      return;
    }
    a_5.setBackgroundResource(R.drawable.bg_common_card);
  }
}
