/*
 * Declares two bill callbacks: a source of an order's pay info and order id, and a listener for
 * item actions.
 */
package com.ll.llgame.module.bill.callback;

import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public interface BillContract {

    public interface BillInfo {
        ActivityHost getPayInfo();

        String getOrderId();
    }

    public interface ItemActionListener {
        void onItemAction(int action, int position, e_2<?> adapter);
    }
}
