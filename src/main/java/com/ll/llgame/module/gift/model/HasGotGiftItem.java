/*
 * List item for HasGotGiftHolder wrapping one GiftInfo. The constructor rejects null data and the
 * field is final, so getGiftInfo never returns null. The four overrides return constants, with g()
 * giving 0x1389.
 */
package com.ll.llgame.module.gift.model;

import com.chad.library.a.a.c.c_2;
import com.proto.data.GiftProto;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 已经领过的礼包.
 */
public final class HasGotGiftItem extends c_2 {

  private final GiftProto.GiftInfo giftInfo;

  /**
   * @param data 礼包信息.
   */
  public HasGotGiftItem(final GiftProto.GiftInfo data) {
    super();
    Intrinsics.checkNotNullParameter(data, "data");
    this.giftInfo = data;
  }

  public final GiftProto.GiftInfo getGiftInfo() {
    return this.giftInfo;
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

  @Override
  public int g() {
    return 0x1389;
  }
}
