/*
 * Holds one recharge product as a row model, with a position that stays -1 until setPosition runs
 * and an optional text; both setters return this for chaining, g() returns 2 and d(), e() and f()
 * return false.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

import com.game.proto.GameProto2;

public class RechargeCardData extends com.chad.library.a.a.c.c_2 {

  private GameProto2.FuzzyData product;
  private int position = -1;
  private String text;

  public RechargeCardData(GameProto2.FuzzyData product) {
    this.product = product;
  }

  public GameProto2.FuzzyData getProduct() {
    return product;
  }

  public int getPosition() {
    return position;
  }

  public RechargeCardData setPosition(int position) {
    this.position = position;
    return this;
  }

  public String getText() {
    return text;
  }

  public RechargeCardData setText(String text) {
    this.text = text;
    return this;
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
    return 2;
  }
}
