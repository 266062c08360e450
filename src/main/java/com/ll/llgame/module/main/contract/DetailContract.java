/*
 * Groups a presenter and a model interface for a paged detail list; the presenter is attached to a
 * model that supplies an ActivityHost, loads pages by package id into an adapter, and has a
 * release call.
 */
package com.ll.llgame.module.main.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;

public interface DetailContract {

    interface DetailPresenter {

        void attachView(DetailModel model);

        void release();

        void loadPage(int pkgId, int page, e_2<c_2> adapter);
    }

    interface DetailModel {

        ActivityHost getRequest ();
    }

    /** The presenter type the leaderboard lists hand out. */
    interface Presenter extends DetailPresenter {
    }
}
