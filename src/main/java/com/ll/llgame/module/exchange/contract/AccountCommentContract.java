/*
 * Pairs the rating screen with its presenter. The presenter is attached, submits an order's
 * rating, reports success or the failed ApiResponse back, and is then detached.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.game.proto.net.ApiResponse;

/** The buyer's rating of an order: type 1 good, 2 not good (with a reason). */
public interface AccountCommentContract {

    interface AccountCommentView {
        void onCommitSuccess();

        void onCommitFailed(ApiResponse response);

        ActivityHost asView();
    }

    interface Presenter {
        void attach(AccountCommentView view);

        void detach();

        void submit(String orderNum, int commentType, String comment);
    }
}
