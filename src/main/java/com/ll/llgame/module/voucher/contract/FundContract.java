/*
 * Pairs a presenter that loads fund items and shows a paged fund list for an app with a view that
 * supplies the request's activity host.
 */
package com.ll.llgame.module.voucher.contract;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public interface FundContract {
    interface FundPresenterApi {
        void attachView(FundView view);

        void loadItems();

        void showFundList(int appId, long flag, int offset, int limit, e_2<c_2> adapter);
    }

    interface FundView {
        ActivityHost getRequestInfo();
    }
}
