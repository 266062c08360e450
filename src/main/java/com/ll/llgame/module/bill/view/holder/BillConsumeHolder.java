/*
 * Shows one consumption record. The bind method a fills the name, amount and time from the
 * TradeLog, then attaches a nested list that splits the total by pay source. fillAmounts rebuilds
 * the shared amounts field first, and PayTypeAdapter reads that field for both its item count and
 * its rows, so the adapter must be attached only after the fill. Each bind replaces amounts and
 * sets a fresh adapter, so a recycled holder drops the previous record's sources.
 */
package com.ll.llgame.module.bill.view.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderBillConsumeBinding;
import com.ll.llgame.binding.HolderConsumerItemPayTypeBinding;
import com.ll.llgame.module.bill.view.item.BillConsumeItem;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.view.widget.decoration.LineDecoration;
import com.proto.bill.BillProto;
import com.xxlib.utils.NumberFormatUtils;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.log.Logger;

public final class BillConsumeHolder extends d_2<BillConsumeItem> {
  private final HolderBillConsumeBinding binding;
  /**
   * Log tag for the record and amount values written in showRecord and fillAmounts.
   */
  private final String tag = "BillConsumeHolder";
  // pay amounts of the current record, keyed by list position
  private SparseArray<PayAmount> amounts;
  
  /**
   * The layout manager and decoration are set once here rather than in a, because
   * addItemDecoration adds another decoration on every call and would stack them each time the
   * holder is reused.
   */
  public BillConsumeHolder(final View itemView) {
    super(itemView);
    final HolderBillConsumeBinding bind = HolderBillConsumeBinding.bind(itemView);
    this.binding = bind;
    final RecyclerView recyclerView = this.binding.rvMyBillConsumer;
    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(itemView.getContext()));
    this.binding.rvMyBillConsumer.addItemDecoration((RecyclerView.ItemDecoration)new LineDecoration.Builder(itemView.getContext())
        .setAlignment(LineDecoration.Alignment.CENTER)
        .setColor(0)
        .setHeight(5.0f)
        .build());
  }
  
  /**
   * Calls fillAmounts before setting the text, so the per-source rows are ready before a attaches
   * the adapter.
   */
  private final void showRecord(final BillProto.TradeLog tradeLog) {
    this.fillAmounts(tradeLog);
    final String name = tradeLog.getName();
    final View itemView = this.itemView;
    final String format = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), new Object[]{NumberFormatUtils.formatDecimalMust(tradeLog.getAmount())});
    // payTime is in seconds and is scaled to milliseconds for DateFormatter, e.g. 1,600,000,000
    // becomes 1,600,000,000,000. The long literal makes the product a long, so an int seconds
    // value cannot overflow.
    final String format2 = DateFormatter.format(tradeLog.getPayTime() * 1000L);
    final TextView nameView = this.binding.holderMyBillConsumeName;
    nameView.setText((CharSequence)name);
    final TextView amountView = this.binding.holderMyBillConsumeAmount;
    amountView.setText((CharSequence)format);
    final TextView timeView = this.binding.holderMyBillConsumeTime;
    timeView.setText((CharSequence)format2);
    Logger.log(this.tag, "name : " + name);
    Logger.log(this.tag, "amount : " + format);
    Logger.log(this.tag, "payTime : " + format2);
  }
  
  /**
   * The order matters. showRecord fills amounts, and only then is the new PayTypeAdapter set,
   * which reads amounts.
   */
  @Override
  public void a(final BillConsumeItem billConsumeItem) {
    super.a(billConsumeItem);
    this.showRecord(billConsumeItem.getTradeLog());
    final RecyclerView recyclerView = this.binding.rvMyBillConsumer;
    recyclerView.setAdapter((RecyclerView.Adapter)new PayTypeAdapter());
  }
  
  /**
   * Adds one entry for each source above zero, in a fixed order: voucher, discount, balance,
   * third-party recharge, financial. Keys run from 0 with no gaps. For example, voucher 0,
   * discount 2, balance 3, third 0 and financial 1 give key 0 discount, key 1 balance and key 2
   * financial, a size of 3. Zero or negative amounts are skipped, so a record with no positive
   * source shows an empty nested list.
   */
  private final void fillAmounts(final BillProto.TradeLog tradeLog) {
    final float voucherAmount = tradeLog.getVoucherAmount();
    final float balanceAmount = tradeLog.getBalanceAmount();
    final float rechargeThirdAmount = tradeLog.getRechargeThirdAmount();
    final float discountAmount = tradeLog.getDiscountAmount();
    final float financialAmount = tradeLog.getFinancialAmount();
    Logger.log(this.tag, "voucherAmount : " + voucherAmount);
    Logger.log(this.tag, "balanceAmount : " + balanceAmount);
    Logger.log(this.tag, "rechargeThirdAmount : " + rechargeThirdAmount);
    Logger.log(this.tag, "discountAmount : " + discountAmount);
    Logger.log(this.tag, "financialAmount : " + financialAmount);
    // A fresh array on every bind, so entries from an earlier record cannot remain.
    this.amounts = new SparseArray<PayAmount>();
    int index = 0;
    if (voucherAmount > 0) {
      final SparseArray<PayAmount> amounts = this.amounts;
      final Context mContext = this.s_4;
      final String string = mContext.getResources().getString(R.string.voucher_name);
      final View itemView = this.itemView;
      final String format = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), new Object[] { NumberFormatUtils.formatDecimalMust(voucherAmount) });
      // Key 0 is written directly because voucher is always the first source checked. index then
      // becomes 1 for the next entry.
      amounts.put(0, new PayAmount(string, format));
      index = 1;
    }
    if (discountAmount > 0) {
      final SparseArray<PayAmount> amounts2 = this.amounts;
      final View itemView2 = this.itemView;
      final String format2 = StringUtils.format(itemView2.getContext().getString(R.string.bill_rmb_amount_reduce), new Object[] { NumberFormatUtils.formatDecimalMust(discountAmount) });
      // This label is a fixed literal, not a string resource like the voucher and balance labels.
      amounts2.put(index, new PayAmount("\u6298\u6263\u62b5\u6263", format2));
      ++index;
    }
    if (balanceAmount > 0) {
      final SparseArray<PayAmount> amounts3 = this.amounts;
      final Context mContext2 = this.s_4;
      final String string2 = mContext2.getResources().getString(R.string.consumer_currency_type);
      final View itemView3 = this.itemView;
      final String format3 = StringUtils.format(itemView3.getContext().getString(R.string.bill_rmb_amount_reduce), new Object[] { NumberFormatUtils.formatDecimalMust(balanceAmount) });
      amounts3.put(index, new PayAmount(string2, format3));
      ++index;
    }
    if (rechargeThirdAmount > 0) {
      final SparseArray<PayAmount> amounts4 = this.amounts;
      // The label for the third-party amount is the pay type stored on the record itself.
      final String payType = tradeLog.getRechargePayType();
      final View itemView4 = this.itemView;
      final String format4 = StringUtils.format(itemView4.getContext().getString(R.string.bill_rmb_amount_reduce), new Object[] { NumberFormatUtils.formatDecimalMust(rechargeThirdAmount) });
      amounts4.put(index, new PayAmount(payType, format4));
      ++index;
    }
    if (financialAmount > 0) {
      final SparseArray<PayAmount> amounts5 = this.amounts;
      final View itemView5 = this.itemView;
      final String format5 = StringUtils.format(itemView5.getContext().getString(R.string.bill_rmb_amount_reduce), new Object[] { NumberFormatUtils.formatDecimalMust(financialAmount) });
      // index is not advanced because this is the last source checked.
      amounts5.put(index, new PayAmount("\u62ff\u53bb\u73a9", format5));
    }
  }
  
  /**
   * One row of the nested list: a display label and an amount string that is already formatted.
   */
  private static final class PayAmount
  {
    private String payType;
    private String amount;
    
    public PayAmount(final String payType, final String amount) {
      super();
      this.payType = payType;
      this.amount = amount;
    }
    
    public final String getPayType() {
      return this.payType;
    }
    
    public final String getAmount() {
      return this.amount;
    }
  }
  
  /**
   * Binds one PayAmount into the pay-type row layout.
   */
  private final class PayTypeHolder extends RecyclerView.ViewHolder
  {
    private final HolderConsumerItemPayTypeBinding binding;
    
    public PayTypeHolder(final View itemView) {
      super(itemView);
      final HolderConsumerItemPayTypeBinding bind = HolderConsumerItemPayTypeBinding.bind(itemView);
      this.binding = bind;
    }
    
    public final void bindPayAmount(final PayAmount payAmount) {
      final TextView payTypeView = this.binding.tvConsumeItemPayType;
      payTypeView.setText((CharSequence)payAmount.getPayType());
      final TextView amountView = this.binding.tvConsumeItemPayAmount;
      amountView.setText((CharSequence)payAmount.getAmount());
    }
  }
  
  /**
   * Declared as a non-static inner class so it reads the enclosing holder's current amounts, and
   * does not keep its own copy.
   */
  private final class PayTypeAdapter extends RecyclerView.Adapter<PayTypeHolder>
  {
    @Override
    public PayTypeHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
      final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_consumer_item_pay_type, viewGroup, false);
      // Inner-class syntax is needed because PayTypeHolder is tied to the outer holder instance.
      return BillConsumeHolder.this.new PayTypeHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(final PayTypeHolder payTypeHolder, final int n) {
      // get(n) looks up by key, not by index. This works only because fillAmounts writes keys 0 to
      // size minus 1 with no gaps.
      final SparseArray amountArray = BillConsumeHolder.this.amounts;
      final Object value = amountArray.get(n);
      payTypeHolder.bindPayAmount((PayAmount)value);
    }
    
    @Override
    public int getItemCount() {
      // amounts is assigned in fillAmounts before this adapter is attached, so the count matches
      // the current record.
      final SparseArray amountArray = BillConsumeHolder.this.amounts;
      return amountArray.size();
    }
  }
}
