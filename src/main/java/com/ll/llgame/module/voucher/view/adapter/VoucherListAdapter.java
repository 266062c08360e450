/*
 * Chooses the holder for each row by view type. Voucher rows, the fund entrance and money rows get
 * holders on their own layouts. Every other type falls through to one text holder built in code.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherBaseHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherFundViewHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherMoneyHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherTextHolder;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherFundData;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherMoneyData;

/**
 * The rows of the voucher pages: voucher rows (VoucherData), the fund entrance (VoucherFundData),
 * money rows (a record's entries) and one-line rows (fund head, remaining count, tips).
 */
public class VoucherListAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, d_2> {
    /**
     * Equals the 4 that VoucherData.g returns.
     */
    public static final int TYPE_VOUCHER = 4;

    @Override
    protected d_2 d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_VOUCHER:
                return new VoucherBaseHolder(a(R.layout.holder_voucher, parent));
            case VoucherFundData.TYPE:
                return new VoucherFundViewHolder(a(R.layout.holder_voucher_fund, parent));
            case VoucherMoneyData.TYPE:
                return new VoucherMoneyHolder(a(R.layout.holder_voucher_money, parent));
            default:
                // Types without a case, such as FundHeaderModel.TYPE 6 and
                // RemainingHeaderModel.TYPE 7, land here.
                return VoucherTextHolder.create(parent);
        }
    }
}
