/*
 * Fills one reward row from a RewardItem's reward data: an icon with a default-image fallback, the
 * title, the description, the reward time and the game name. The view binding is created once in
 * the constructor and reused on every bind. The 1000L factor keeps the product in long range, so
 * 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds before formatting.
 */
package com.ll.llgame.module.reservation.view.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageLoadUtil;
import com.ll.llgame.binding.MyRewardItemBinding;
import com.ll.llgame.module.reservation.reward.RewardItem;
import com.ll.llgame.util.DateFormatter;

/**
 * 我的奖品
 *
 */

public final class MyRewardHolder extends d_2<RewardItem> {

  private final MyRewardItemBinding binding;

  public MyRewardHolder(View itemView) {
    super(itemView);
    binding = MyRewardItemBinding.bind(itemView);
  }

  @Override
  public void a(RewardItem data) {
    super.a(data);

    binding.myRewardIcon.setImage(data.getRewardData().getIconUrl(), ImageLoadUtil.getDefaultImage());
    binding.myRewardTitle.setText(data.getRewardData().getTitle());
    binding.myRewardDesc.setText(data.getRewardData().getDesc());
    // 获奖时间以秒为单位，转为毫秒后格式化
    binding.myRewardTime.setText("获奖时间：" + DateFormatter.formatTime(
        data.getRewardData().getRewardTime() * 1000L));
    binding.myRewardGameName.setText("获奖游戏：" + data.getRewardData().getGameName());
  }
}
