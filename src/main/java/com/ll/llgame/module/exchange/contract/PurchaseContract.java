/*
 * Connects the purchase records page to its presenter. The presenter pages records into the passed
 * callback, cancels an order by its number and reports success to the view.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;

/** The buyer's purchase records. */
public interface PurchaseContract {

    interface View {
        void onCancelSuccess();

        ActivityHost asRecordCallback();
    }

    interface Presenter {
        void attach(View view);

        void detach();

        void requestPage(int page, int size, e_2<?> callback);

        void cancelOrder(String orderNo);
    }
}
