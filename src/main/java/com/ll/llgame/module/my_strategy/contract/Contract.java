/*
 * Links the two sides of the strategy screen: a Presenter that answers paging requests through a
 * callback, and a view that exposes its ActivityHost.
 */
package com.ll.llgame.module.my_strategy.contract;

import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public interface Contract {

    public interface Presenter {
        void requestData(int start, int count, e_2<?> callback);
    }

    public interface StrategyView {
        ActivityHost getDataSource();
    }
}
