/*
 * Wraps one TradeLog so it can sit in the bill list. Its item type 1 tells BillAdapter to build a
 * BillConsumeHolder, which reads the record back through getTradeLog.
 */
package com.ll.llgame.module.bill.view.item;

import com.chad.library.a.a.c.c_2;
import com.proto.bill.BillProto;

public final class BillConsumeItem extends c_2 {
  private BillProto.TradeLog tradeLog;
  
  public BillConsumeItem(final BillProto.TradeLog tradeLog) {
    super();
    this.tradeLog = tradeLog;
  }
  
  public final BillProto.TradeLog getTradeLog() {
    return this.tradeLog;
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
    return 1;
  }
}
