/*
 * Wraps one RechargeLog as a bill-list entry. Its item type 2 makes BillAdapter create a
 * BillRechargeHolder, which gets the record back through getRechargeLog when it binds.
 */
package com.ll.llgame.module.bill.view.item;

import com.chad.library.a.a.c.c_2;
import com.proto.bill.BillProto;

public final class BillRechargeItem extends c_2 {
  private BillProto.RechargeLog rechargeLog;
  
  public BillRechargeItem(final BillProto.RechargeLog rechargeLog) {
    super();
    this.rechargeLog = rechargeLog;
  }
  
  public final BillProto.RechargeLog getRechargeLog() {
    return this.rechargeLog;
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
  
  // item type, matched by BillAdapter
  @Override
  public int g() {
    return 2;
  }
}
