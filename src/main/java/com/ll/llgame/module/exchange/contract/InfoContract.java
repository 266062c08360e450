/*
 * Connects the income summary page to its presenter: after attach, loadData answers with an
 * ExchangeInfoData or onLoadError.
 */
package com.ll.llgame.module.exchange.contract;

import com.ll.llgame.module.exchange.model.ExchangeInfoData;

/** The exchange income summary page. */
public interface InfoContract {

    interface View {
        void onDataLoaded(ExchangeInfoData data);

        void onLoadError();
    }

    interface Presenter {
        void attach(View view);

        void detach();

        void loadData();
    }
}
