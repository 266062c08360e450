/*
 * Shows an account's release time as a formatted line of text, using a margin and bottom padding
 * taken from the bound item.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.AccountReleaseDate;
import com.ll.llgame.util.DateFormatter;
import com.xxlib.utils.DensityUtils;

/**
 * 游戏交易中心 账号交易详情页 发布时间
 */

public class AccountDetailReleaseDateHolder extends d_2<AccountReleaseDate> {

  private TextView dateView;

  public AccountDetailReleaseDateHolder(View v) {
    super(v);
    // The whole item view is cast to TextView, so the layout's root must be a TextView.
    dateView = (TextView) v;
  }

  @Override
  public void a(AccountReleaseDate data) {
    super.a(data);

    // The release time is widened to long before being multiplied by 1000, treating it as seconds
    // and passing milliseconds to DateFormatter. Widening first keeps the product from overflowing
    // int.
    dateView.setText(s_4.getString(R.string.account_detail_release_date, DateFormatter.format(((long) data.getReleaseTime()) * 1000)));
    // New params are created on every bind, giving full width and the item's own bottom margin.
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    layoutParams.bottomMargin = data.getBottomMargin();
    dateView.setLayoutParams(layoutParams);

    int paddingLeft = DensityUtils.dp2px(s_4, 15);
    int paddingTop = DensityUtils.dp2px(s_4, 20);
    int paddingBottom = data.getPaddingBottom();
    dateView.setPadding(paddingLeft, paddingTop, 0, paddingBottom);
  }
}
