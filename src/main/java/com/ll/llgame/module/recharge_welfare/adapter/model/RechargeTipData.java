/*
 * Holds a tip line and its detail text, both null until set. Each setter returns this, so a row
 * can be built in one chained expression; g() returns 3 and d(), e() and f() return false.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

public class RechargeTipData extends com.chad.library.a.a.c.c_2 {

  private String tip;
  private String detail;

  public String getTip() {
    return tip;
  }

  public RechargeTipData setTip(String tip) {
    this.tip = tip;
    return this;
  }

  public String getDetail() {
    return detail;
  }

  public RechargeTipData setDetail(String detail) {
    this.detail = detail;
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
    return 3;
  }
}
