/*
 * A list item holding one RewardData; its g returns 3, which matches the case where
 * ReservationAdapter builds a MyRewardHolder.
 */
package com.ll.llgame.module.reservation.reward;

import com.chad.library.a.a.c.c_2;
import com.protocol.message.RewardProto;

import kotlin.jvm.internal.Intrinsics;

public final class RewardItem extends c_2 {
  public RewardProto.RewardData rewardData;

  /**
   * Throws UninitializedPropertyAccessException while the public field is still null, for example
   * when it is read before setRewardData.
   */
  public final RewardProto.RewardData getRewardData() {
    RewardProto.RewardData rewardData = this.rewardData;
    if (rewardData == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rewardData");
    }
    return rewardData;
  }

  public final void setRewardData(RewardProto.RewardData rewardData) {
    Intrinsics.checkNotNullParameter(rewardData, "<set-?>");
    this.rewardData = rewardData;
  }

  @Override
  public int g() {
    return 3;
  }

  @Override
  public boolean d() {
    return true;
  }

  @Override
  public boolean e() {
    return true;
  }

  @Override
  public boolean f() {
    return false;
  }
}
