/*
 * List item for OutOfDateGiftHolder holding one GiftInfo, set once and null-checked in the
 * constructor, so getGiftInfo never yields null. It differs from HasGotGiftItem only in g(), which
 * returns 0x138A instead of 0x1389.
 */
package com.ll.llgame.module.gift.model;

import com.chad.library.a.a.c.c_2;
import com.proto.data.GiftProto;

import kotlin.jvm.internal.Intrinsics;

/**
 * @brief 已经过期的礼包.
 */
public final class OutOfDateGiftItem extends c_2 {

  private final GiftProto.GiftInfo giftInfo;

  /**
   * @param data 礼包信息.
   */
  public OutOfDateGiftItem(final GiftProto.GiftInfo data) {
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
    return 0x138A;
  }
}
