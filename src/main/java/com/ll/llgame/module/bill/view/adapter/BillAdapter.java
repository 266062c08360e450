/*
 * Builds the row holders for a mixed bill list. The override of d turns each view type into a
 * layout and a holder class, so recharge records and consume records share one list but get
 * different rows.
 */
package com.ll.llgame.module.bill.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.view.holder.BillConsumeHolder;
import com.ll.llgame.module.bill.view.holder.BillRechargeHolder;

public final class BillAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
  @Override
  protected d_2<?> d(final ViewGroup parent, final int viewType) {
    final d_2 holder;
    // view types are the item types of BillRechargeItem (2) and BillConsumeItem (1)
    switch (viewType) {
      case 2: {
        final View view = a(R.layout.holder_bill_recharge, parent);
        holder = new BillRechargeHolder(view);
        break;
      }
      case 1: {
        final View view = a(R.layout.holder_bill_consume, parent);
        holder = new BillConsumeHolder(view);
        break;
      }
      // Any other view type throws, so a new item type needs its own case here before such items
      // are added to the list.
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }
    return holder;
  }
}
