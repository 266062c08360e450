/*
 * Mirrors IncomeRecordHolder over its own binding, with a "-" sign and a state label.
 */
package com.ll.llgame.module.my_income.view.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.WithdrawRecordItemBinding;
import com.ll.llgame.module.my_income.model.IncomeRecordData;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.util.MoneyFormat;

/** A withdrawal row: title, time, the amount taken out and its state. */
public class WithdrawRecordHolder extends d_2<IncomeRecordData.Row> {
    private final WithdrawRecordItemBinding binding;

    public WithdrawRecordHolder(View itemView) {
        super(itemView);
        binding = WithdrawRecordItemBinding.bind(itemView);
    }

    @Override
    public void a(IncomeRecordData.Row row) {
        super.a(row);
        binding.withdrawRecordTitle.setText(row.getRecord().getTitle());
        // Scaled by 1000L, as a long, before formatting.
        binding.withdrawRecordTime.setText(DateFormatter.format(row.getRecord().getTime() * 1000L));
        binding.withdrawRecordMoney.setText("-" + MoneyFormat.formatPrice(row.getRecord().getAmount(), 2));
        // Every row gets the same fixed state text; nothing in the record is read for it.
        binding.withdrawRecordState.setText("已完成");
    }
}
