/*
 * Pairs a discount entry with the product it applies to. Both are fixed at construction and have
 * no setters; g() returns 1, while d(), e() and f() return false.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

import com.protocol.pb.RechargeProto;
import com.game.proto.GameProto2;

public class RechargePayData extends com.chad.library.a.a.c.c_2 {

  private RechargeProto.DiscountInfo payInfo;
  private GameProto2.FuzzyData product;

  public RechargePayData(RechargeProto.DiscountInfo payInfo, GameProto2.FuzzyData product) {
    this.payInfo = payInfo;
    this.product = product;
  }

  public GameProto2.FuzzyData getProduct() {
    return product;
  }

  public RechargeProto.DiscountInfo getPayInfo() {
    return payInfo;
  }

  @Override
  public boolean d() {
    return false;
  }

  @Override
  public boolean e() {
    return false;
  }

  @Override
  public boolean f() {
    return false;
  }

  @Override
  public int g() {
    return 1;
  }
}
