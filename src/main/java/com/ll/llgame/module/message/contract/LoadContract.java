package com.ll.llgame.module.message.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;

public interface LoadContract {

    interface LoadListener {

        void onLoadData(int page, int pagesize, e_2<?> callback);
    }

    /**
     * ViewDelegate in BaseMessageLoader implements this by forwarding to another DataSource.
     */
    interface DataSource {

        ActivityHost getDataSource();
    }
}
