package com.ll.llgame.module.gift.model;

import com.chad.library.a.a.c.c_2;
import com.proto.data.GiftProto;

/**
 * @brief 单个应用的游戏礼包
 */
public final class GameGiftItem extends c_2 {

  /**
   * Not checked on set; may hold null.
   */
  private String pkgName;

  private String appName;

  private long giftId;

  /**
   * May stay null. OneGameGiftHolder.a then clears the texts and the row's click listener.
   */
  private GiftProto.GiftInfo giftInfo;

  public final String getPkgName() {
    return this.pkgName;
  }

  /**
   * @param pkgName 包名.
   */
  public final void setPkgName(final String pkgName) {
    this.pkgName = pkgName;
  }

  public final String getAppName() {
    return this.appName;
  }

  /**
   * @param appName 该礼包所属的应用名字.
   */
  public final void setAppName(final String appName) {
    this.appName = appName;
  }

  /**
   * @param giftId 礼包 Id.
   */
  public final long getGiftId() {
    return this.giftId;
  }

  public final void setGiftId(final long giftId) {
    this.giftId = giftId;
  }

  /**
   * Read again when the gift button or the row is clicked, so a later change affects clicks on a
   * row already shown.
   */
  public final void setGiftInfo(final GiftProto.GiftInfo info) {
    this.giftInfo = info;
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
    // Each gift item class returns its own value here. The three classes use consecutive values.
    return 0x138B;
  }


}
