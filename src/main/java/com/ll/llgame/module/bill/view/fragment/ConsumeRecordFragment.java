/*
 * Consumption-record list that gives BaseRecordFragment an OutlayLogLoader receiving this fragment
 * as its BillInfo. It also returns the consume-record no-data string as its getOrderId text.
 */
package com.ll.llgame.module.bill.view.fragment;

import com.ll.llgame.R;

import java.util.HashMap;

public final class ConsumeRecordFragment extends BaseRecordFragment {

    @Override
    protected com.ll.llgame.module.bill.callback.BillContract.ItemActionListener createPresenter() {
        return (com.ll.llgame.module.bill.callback.BillContract.ItemActionListener)(new com.ll.llgame.module.bill.income.OutlayLogLoader((com.ll.llgame.module.bill.callback.BillContract.BillInfo)this));
    }

    @Override
    public String getOrderId() {
        // getString needs the fragment attached to a context. The base class reads this value
        // while building the list in onViewCreated, when that holds.
        String text = getString(R.string.state_consume_record_no_data);
        return text;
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
