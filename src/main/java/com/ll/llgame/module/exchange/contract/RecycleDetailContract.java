/*
 * Connects the account recycle page to its presenter. After attachView, loadData asks for one
 * account's recycle detail by game id and uin. Success goes to onAccountDetailLoaded, and a
 * failure ends the passed loader.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.common.core.ResponseProto;

/**
 * Contract between the account recycle page and its presenter.
 */
public interface RecycleDetailContract {

    interface View {

        /** The recycle detail of the account: its game, consignment offer and vouchers. */
        void onAccountDetailLoaded(ResponseProto.GameAccountDetailResponse successData);

        ActivityHost getActivityHost();
    }

    interface Presenter {

        void attachView(View view);

        /** Asks for the recycle detail of one account; a failure ends the loader with an error. */
        void loadData(long gameId, long uin, com.chad.library.a.a.e_2<?> loader);
    }
}
