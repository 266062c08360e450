/*
 * Binds the header of the recommended-accounts section: a fixed title, a count formatted into a
 * string resource, and a click listener for the "more" link supplied by the AccountRecommend item.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.AccountRecommend;

/**
 * 游戏交易中心 账号交易详情页 相关推荐头（标题、数量、查看全部）
 */

public class RecommendTitleHolder extends d_2<AccountRecommend> {

  private TextView titleView;
  private TextView countView;
  private TextView moreView;

  public RecommendTitleHolder(View v) {
    super(v);
    titleView = (TextView) v.findViewById(R.id.holder_account_detail_recommend_title);
    countView = (TextView) v.findViewById(R.id.holder_account_detail_recommend_count);
    moreView = (TextView) v.findViewById(R.id.holder_account_detail_recommend_more);
  }

  @Override
  public void a(AccountRecommend data) {
    super.a(data);

    titleView.setText(s_4.getString(R.string.account_detail_recommend_title));
    countView.setText(s_4.getString(R.string.account_detail_recommend_count, data.getCount()));
    // What the "more" link does is decided entirely by the listener that the data supplies. A null
    // listener leaves the link with no click action.
    moreView.setOnClickListener(data.getMoreClickListener());
  }
}
