/*
 * Binds a Row through generated view binding, reading title, time and amount from its record.
 */
package com.ll.llgame.module.my_income.view.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.IncomeRecordItemBinding;
import com.ll.llgame.module.my_income.model.IncomeRecordData;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.util.MoneyFormat;

/** An income row: title, time and the amount gained. */
public class IncomeRecordHolder extends d_2<IncomeRecordData.Row> {
    private final IncomeRecordItemBinding binding;

    public IncomeRecordHolder(View itemView) {
        super(itemView);
        // bind looks the views up once, and every later bind reuses them.
        binding = IncomeRecordItemBinding.bind(itemView);
    }

    @Override
    public void a(IncomeRecordData.Row row) {
        super.a(row);
        binding.incomeRecordTitle.setText(row.getRecord().getTitle());
        // The time is scaled by 1000 before formatting. The 1000L literal makes the product a
        // long, so 2,000,000 gives 2,000,000,000 without int overflow.
        binding.incomeRecordTime.setText(DateFormatter.format(row.getRecord().getTime() * 1000L));
        // The amount goes to formatPrice with 2 and is prefixed "+".
        binding.incomeRecordMoney.setText("+" + MoneyFormat.formatPrice(row.getRecord().getAmount(), 2));
    }
}
