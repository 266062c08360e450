/*
 * Binds an AccountImages item into a FlowLayout of square thumbnails sized to fit four per line.
 * Each bind clears the layout, computes one side length from the screen width and adds one
 * CommonImageView per URL. Each image gets a click handler that opens LargeViewActivity on the
 * full URL list at the tapped index.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.AccountImages;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.xxlib.utils.DensityUtils;

/**
 * 游戏交易中心 账号交易详情页 多图列表
 */

public class AccountDetailImgHolder extends d_2<AccountImages> {

  /**
   * 一行数量
   */
  private static final int PER_LINE_NUM = 4;
  /**
   * The screen width is read once, when the class loads, and that value is used for every later
   * bind.
   */
  private static final int screenWidth = DensityUtils.getScreenWidth();

  private FlowLayout flowLayout;

  public AccountDetailImgHolder(View v) {
    super(v);
    flowLayout = (FlowLayout) v.findViewById(R.id.account_detail_img_view);
  }

  @Override
  public void a(AccountImages data) {
    super.a(data);

    // Clearing first keeps a reused holder from showing the previous item's images next to the new
    // ones.
    flowLayout.removeAllViews();

    int commonPadding = s_4.getResources().getDimensionPixelSize(R.dimen.common_padding);
    // The side length is the screen width minus the padding on both sides and three 5dp gaps,
    // split four ways. For example, 1080px wide with 45px padding and 15px gaps gives (1080 - 90 -
    // 45) / 4 = 236px.
    int l = (screenWidth - commonPadding * 2 - DensityUtils.dp2px(s_4, 5) * 3) / PER_LINE_NUM;
    // One LayoutParams instance is shared by every image added in this bind.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(l, l);

    for (int i = 0; i < data.getImageUrls().size(); i++) {
      String url = data.getImageUrls().get(i);

      CommonImageView commonImageView = new CommonImageView(s_4);
      commonImageView.setAdjustViewBounds(true);
      commonImageView.loadImage(url, ImageOptions.getPictureOptions());
      commonImageView.setOval(false);
      commonImageView.setCornerRadius(DensityUtils.dp2pxFloat(s_4, 2));
      flowLayout.addView(commonImageView, layoutParams);

      // The index is copied into a final local so each listener captures its own image's index
      // rather than the loop variable.
      final int position = i;
      commonImageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(s_4, LargeViewActivity.class);
          // Starting an activity from a context that is not an Activity requires
          // FLAG_ACTIVITY_NEW_TASK.
          if (!(s_4 instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          intent.putStringArrayListExtra("KEY_PICTURE_URLS", data.getImageUrls());
          intent.putExtra("KEY_PICTURE_POSITION", position);
          intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
          s_4.startActivity(intent);
        }
      });
    }
  }
}
