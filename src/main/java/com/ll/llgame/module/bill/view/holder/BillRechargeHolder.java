/*
 * Shows one recharge record. The bind method a passes the RechargeLog to bindRecharge, which fills
 * the channel, the time and the amount. The time and amount are formatted through string
 * templates, and the amount uses the increase template instead of the reduce template the consume
 * rows use.
 */
package com.ll.llgame.module.bill.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderBillRechargeBinding;
import com.ll.llgame.module.bill.view.item.BillRechargeItem;
import com.ll.llgame.util.DateFormatter;
import com.proto.bill.BillProto;
import com.xxlib.utils.NumberFormatUtils;
import com.xxlib.utils.StringUtils;

public final class BillRechargeHolder extends d_2<BillRechargeItem> {
  private final HolderBillRechargeBinding binding;
  
  public BillRechargeHolder(final View itemView) {
    super(itemView);
    final HolderBillRechargeBinding bind = HolderBillRechargeBinding.bind(itemView);
    this.binding = bind;
  }
  
  @Override
  public void a(final BillRechargeItem billRechargeItem) {
    super.a(billRechargeItem);
    this.bindRecharge(billRechargeItem.getRechargeLog());
  }
  
  /**
   * The channel is shown as stored on the record. Time and amount are each put into their own
   * resource template before being set.
   */
  private final void bindRecharge(final BillProto.RechargeLog rechargeLog) {
    final TextView channelView = this.binding.holderMyBillRechargeChannel;
    channelView.setText((CharSequence)rechargeLog.getChannel());
    final TextView timeView = this.binding.holderMyBillRechargeTime;
    final View itemView = this.itemView;
    // rechargeTime is in seconds and is multiplied by 1000L into a long millisecond value for
    // DateFormatter, which keeps large values from overflowing int arithmetic.
    timeView.setText((CharSequence)StringUtils.format(itemView.getContext().getString(R.string.bill_transaction_success), new Object[]{DateFormatter.format(rechargeLog.getRechargeTime() * 1000L)}));
    final TextView amountView = this.binding.holderMyBillRechargeAmount;
    final View itemView2 = this.itemView;
    // The amount is formatted by NumberFormatUtils and then placed in the bill_rmb_amount_increase
    // template.
    amountView.setText((CharSequence)StringUtils.format(itemView2.getContext().getString(R.string.bill_rmb_amount_increase), new Object[]{NumberFormatUtils.formatDecimalMust(rechargeLog.getAmount())}));
  }
}
