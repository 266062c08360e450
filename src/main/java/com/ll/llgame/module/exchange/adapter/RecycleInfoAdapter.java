/*
 * Creates holders for a recycle info list with two view types. Type 2001 builds a
 * RecycleBaseInfoHolder on the base info layout, and type 2002 builds a RecycleVoucherHolder on
 * the common voucher layout.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleVoucherHolder;

public final class RecycleInfoAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2001:
                View infoView = a(R.layout.holder_recycle_base_info, parent);
                return new RecycleBaseInfoHolder(infoView);
            case 2002:
                View voucherView = a(R.layout.holder_recycle_common_voucher, parent);
                return new RecycleVoucherHolder(voucherView);
            default:
                // Other types throw IllegalArgumentException. The message joins the value without
                // a space, so type 5 gives "Illegal view holder type5".
                throw new IllegalArgumentException("Illegal view holder type" + viewType);
        }
    }

}
