/*
 * Abstract presenter for leaderboard lists that keeps the request host in a HostProvider. Every
 * loadPage call is forwarded unchanged to the subclass's loadData. attachView wraps the given
 * model, or stores null for a null model, and release drops it. Subclasses must therefore treat a
 * null getHostProvider() as detached.
 */
package com.ll.llgame.module.main.mine;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.module.main.contract.DetailContract;

/**
 * Base of the leaderboard lists' presenters: the list asks for pages through loadPage, which
 * subclasses answer in loadData; the host provider gives the screen the requests belong to.
 */
public abstract class LeaderBoardPresenter implements DetailContract.Presenter {

    /** Gives the screen that requests are made for (null once released). */
    public static final class HostProvider {
        private final DetailContract.DetailModel model;

        HostProvider(DetailContract.DetailModel model) {
            this.model = model;
        }

        /**
         * Reads the model on each call, so the result is whatever request the model holds at that
         * moment.
         */
        public ActivityHost getRequestHost() {
            return model.getRequest();
        }
    }

    private HostProvider hostProvider;

    public HostProvider getHostProvider() {
        return hostProvider;
    }

    @Override
    public void attachView(DetailContract.DetailModel model) {
        // A null model leaves no provider rather than one wrapping null, so getRequestHost is
        // never called on a null model.
        hostProvider = model == null ? null : new HostProvider(model);
    }

    @Override
    public void release() {
        hostProvider = null;
    }

    @Override
    public void loadPage(int page, int pageSize, e_2<c_2> callback) {
        loadData(page, pageSize, callback);
    }

    /** Loads pageSize rows from page (the first row wanted) and hands them to callback. */
    public abstract void loadData(int page, int pageSize, e_2<c_2> callback);
}
