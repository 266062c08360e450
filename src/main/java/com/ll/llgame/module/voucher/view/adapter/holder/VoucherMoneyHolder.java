/*
 * Shows a single money amount in a list row: the view found once in the constructor receives the
 * amount formatted by NumberUtils with 元 appended.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherMoneyData;
import com.xxlib.utils.NumberUtils;

public class VoucherMoneyHolder extends com.chad.library.a.a.d_2<VoucherMoneyData> {
    private TextView amountText;

    public VoucherMoneyHolder(View itemView) {
        super(itemView);
        amountText = itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void a(VoucherMoneyData data) {
        super.a(data);
        // The suffix is appended to whatever NumberUtils.format returns; no rounding happens here.
        amountText.setText(String.format("%s元", NumberUtils.format(data.getMoney())));
    }
}
