/*
 * Carries a product alongside the activity info passed on to the DetailDataItem constructor, and
 * overrides g() so that it returns 5.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

import com.app.proto.ActivityProto;
import com.game.proto.GameProto2;
import com.ll.llgame.module.game_detail.model.DetailDataItem;

public class RechargeProductData extends DetailDataItem {

  private GameProto2.FuzzyData product;

  public RechargeProductData(GameProto2.FuzzyData product, ActivityProto.ActivityInfo activityInfo) {
    super(activityInfo);
    this.product = product;
  }

  public GameProto2.FuzzyData getProduct() {
    return product;
  }

  @Override
  public int g() {
    return 5;
  }
}
