/*
 * Pairs a message presenter, which takes page requests with a completion callback, like-state
 * updates and a type choice, with a view that exposes loading, empty and error hooks and its
 * ActivityHost.
 */
package com.ll.llgame.module.message.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;

public interface MessageContract {

    interface MessagePresenter {

        void loadData(int page, int pagesize, e_2<?> callback);

        void updateLikeState(long messageId, boolean liked);

        void onTypeSelected(int type);
    }

    interface MessageView {

        void showLoading();

        void hideLoading();

        void showEmpty();

        void showError();

        ActivityHost getDataSource();
    }
}
