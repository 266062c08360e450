/*
 * Pairs a recommend presenter that can start, release, attach a view and load pages into an
 * adapter with a view that can hide its list or loading state, show AccountDetailInfo results or
 * an error message, and supply an ActivityHost.
 */
package com.ll.llgame.module.main.contract;

import com.net.proto.AccountProto2;
import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;

import java.util.List;

public interface RecommendContract {

    interface RecommendPresenter {

        void start();

        void release();

        void loadPage(int page, int pageSize, e_2 adapter);

        void attachView(RecommendView view);
    }

    interface RecommendView {
        void hideList();

        void hideLoading();

        void showList(List<AccountProto2.AccountDetailInfo> list);

        void showError(String errMsg);

        ActivityHost getRequestHost();
    }
}
