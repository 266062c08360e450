/*
 * Recharge-record list that gives BaseRecordFragment an IncomeLogLoader bound to this fragment,
 * and the recharge no-data string as its getOrderId text.
 */
package com.ll.llgame.module.bill.view.fragment;

import com.ll.llgame.R;
import com.ll.llgame.module.bill.callback.BillContract;
import com.ll.llgame.module.bill.income.IncomeLogLoader;

import java.util.HashMap;

public final class RechargeRecordFragment extends BaseRecordFragment {

    @Override
    public String getOrderId() {
        String text = getString(R.string.state_recharge_record_no_data);
        return text;
    }

    @Override
    protected BillContract.ItemActionListener createPresenter() {
        // Passing this lets the loader reach back into the fragment through the BillInfo
        // interface.
        return new IncomeLogLoader(this);
    }

    private HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

}
