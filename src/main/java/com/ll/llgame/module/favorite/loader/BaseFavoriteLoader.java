/*
 * Base for favourite loaders: it keeps the HostProvider given at construction, so subclasses reach
 * their host through getView while they implement loadData.
 */
package com.ll.llgame.module.favorite.loader;

import com.ll.llgame.module.favorite.contract.FavoriteContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFavoriteLoader implements FavoriteContract.DataLoader {

    protected final FavoriteContract.HostProvider getView() {
        return this.view;
    }

    private final FavoriteContract.HostProvider view;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        private Companion() {
        }


        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A null hostProvider fails at once, with the error naming the parameter "view", so getView
     * never returns null.
     */
    public BaseFavoriteLoader(FavoriteContract.HostProvider hostProvider) {
        Intrinsics.checkNotNullParameter(hostProvider, "view");
        this.view = hostProvider;
    }
}
