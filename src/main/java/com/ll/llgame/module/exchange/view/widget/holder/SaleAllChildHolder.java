/*
 * Binds a SaleAllChild item: a game icon and name from its soft data, the account count, an
 * optional line showing money still needed, and one AccountForSaleChildView per account added into
 * contentLayout. Every view is reached through the HolderSaleAllChildBinding created in the
 * constructor, and each bind sets them from the item.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderSaleAllChildBinding;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.ll.llgame.module.exchange.model.SaleAllChild;
import com.ll.llgame.module.exchange.view.widget.AccountForSaleChildView;
import com.ll.llgame.util.MoneyFormat;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 游戏交易中心 用户在售游戏账号列表 所有的二级列表
 */

public final class SaleAllChildHolder extends d_2<SaleAllChild> {

  private final HolderSaleAllChildBinding binding;

  public SaleAllChildHolder(View itemView) {
    super(itemView);
    // Binding to the given item view gives access to the icon, name, count, money and
    // contentLayout views without findViewById.
    HolderSaleAllChildBinding bind = HolderSaleAllChildBinding.bind(itemView);
    binding = bind;
  }

  @Override
  public void a(SaleAllChild data) {
    super.a(data);
    // Each level of soft data is null-checked before the thumbnail URL is read. When the thumbnail
    // or its URL is missing, an empty URL is passed to loadImage instead. When the soft data or
    // its base is null, the icon and name are not touched at all.
    if (data.getMSoftData() != null) {
      if (data.getMSoftData().getBase() != null) {
        if (data.getMSoftData().getBase().getThumbnail() != null) {
          if (!TextUtils.isEmpty(data.getMSoftData().getBase().getThumbnail().getUrl())) {
            CommonImageView commonImageView = binding.icon;
            commonImageView.loadImage(data.getMSoftData().getBase().getThumbnail().getUrl(), ImageOptions.getIconOptions());
          } else {
            binding.icon.loadImage("", ImageOptions.getIconOptions());
          }
        } else {
          binding.icon.loadImage("", ImageOptions.getIconOptions());
        }
        if (data.getMSoftData() != null) {
          // The name is set only when it is non-empty, so an empty name leaves whatever text the
          // view already shows.
          if (!TextUtils.isEmpty(data.getMSoftData().getBase().getAppName())) {
            TextView textView = binding.holderAccountForSaleName;
            textView.setText(data.getMSoftData().getBase().getAppName());
          }
        }
      }
    }
    binding.holderAccountForSaleCount.setText(AppContext.getContext().getString(R.string.account_for_sale_game_uin_count, data.getCount()));
    // The money line appears only while the target exceeds the current money. For example, target
    // 100 and current 60 shows 60 and 40, each formatted by MoneyFormat.format with 2, while
    // target 100 and current 100 hides the line.
    if (data.getTargetMoney() - data.getCurrentMoney() > 0) {
      binding.holderAccountForSaleRequireMoney.setVisibility(View.VISIBLE);
      binding.holderAccountForSaleRequireMoney.setText(StringUtils2.fromHtml(s_4.getString(R.string.account_for_sale_require_money, MoneyFormat.format(data.getCurrentMoney(), 2), MoneyFormat.format(data.getTargetMoney() - data.getCurrentMoney(), 2))));
    } else {
      binding.holderAccountForSaleRequireMoney.setVisibility(View.GONE);
    }
    // Child rows are rebuilt only when the list is non-null. A null list leaves any rows added by
    // an earlier bind in contentLayout.
    if (data.getAccountList() != null) {
      binding.contentLayout.removeAllViews();
      ArrayList<SaleAccountItem> j = data.getAccountList();
      Iterator<SaleAccountItem> it = j.iterator();
      while (it.hasNext()) {
        SaleAccountItem next = it.next();
        LinearLayout linearLayout = binding.contentLayout;
        Context context = s_4;
        // A new AccountForSaleChildView is created for every account on every bind; none are
        // reused.
        AccountForSaleChildView accountForSaleChildView = new AccountForSaleChildView(context);
        accountForSaleChildView.setData(next);
        linearLayout.addView(accountForSaleChildView);
      }
    }
  }
}
