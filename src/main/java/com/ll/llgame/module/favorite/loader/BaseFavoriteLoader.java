package com.ll.llgame.module.favorite.loader;

import com.ll.llgame.module.favorite.contract.FavoriteContract;

import e.e.b.g_2;
import e.e.b.i;

public abstract class BaseFavoriteLoader implements FavoriteContract.DataLoader {

    protected final FavoriteContract.HostProvider getView() {
        return this.view;
    }

    private final FavoriteContract.HostProvider view;
    public static final Companion Companion = new Companion((g_2) null);

    public static final class Companion {

        private Companion() {
        }


        /**
         * The marker argument is ignored and only delegates to the private constructor.
         */
        public Companion(g_2 marker) {
            this();
        }
    }

    /**
     * The host is fixed here; subclasses reach it only through getView.
     */
    public BaseFavoriteLoader(FavoriteContract.HostProvider hostProvider) {
        i.d(hostProvider, "view");
        this.view = hostProvider;
    }
}
