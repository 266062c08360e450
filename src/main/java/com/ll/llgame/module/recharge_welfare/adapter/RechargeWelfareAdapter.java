/*
 * Builds the row holders for the recharge welfare list: d picks a holder class from the view type,
 * passes that holder's layout resource and the parent to a, and hands the result to the holder
 * constructor.
 */
package com.ll.llgame.module.recharge_welfare.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.adapter.holder.ActivityNoticeHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.DiscountReportHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeDescHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeTipsHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.RechargeTitleHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.VoucherHolder;
import com.ll.llgame.module.recharge_welfare.adapter.holder.recharge.RechargeHolder;

public class RechargeWelfareAdapter extends c_2 {
    @Override
    protected d_2 d(ViewGroup parent, int viewType) {
        // Types 1 to 7 each have one layout and holder. For example, viewType 4 gives a
        // VoucherHolder over holder_voucher, while 0 or any number above 7 falls through to the
        // null return.
        switch (viewType) {
            case 1:
                return new RechargeHolder(a(R.layout.holder_recharge, parent));
            case 2:
                return new DiscountReportHolder(a(R.layout.holder_recharge_discount_report, parent));
            case 3:
                return new RechargeTitleHolder(a(R.layout.holder_recharge_title, parent));
            case 4:
                return new VoucherHolder(a(R.layout.holder_voucher, parent));
            case 5:
                return new ActivityNoticeHolder(a(R.layout.holder_activity_and_notice, parent));
            case 6:
                return new RechargeDescHolder(a(R.layout.holder_recharge_desc, parent));
            case 7:
                return new RechargeTipsHolder(a(R.layout.holder_recharge_wlefare_tips, parent));
        }
        return null;
    }
}
