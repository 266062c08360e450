/*
 * Shows a title and optional body text for an account introduction section, hiding the body when
 * it is empty.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.IntroductionData;

public class IntroductionHolder extends d_2<IntroductionData> {

  private TextView titleView;

  private TextView contentView;

  public IntroductionHolder(View itemView) {
    super(itemView);
    titleView = itemView.findViewById(R.id.account_detail_introduction_title);
    contentView = itemView.findViewById(R.id.account_detail_introduction_content);
  }

  @Override
  public void a(IntroductionData data) {
    super.a(data);
    titleView.setText(data.getTitle());
    // Null and empty content both hide the body; whitespace-only content is still shown.
    if (data.getContent() == null || data.getContent().equals("")) {
      contentView.setVisibility(View.GONE);
    } else {
      contentView.setVisibility(View.VISIBLE);
      contentView.setText(data.getContent());
    }
  }
}
