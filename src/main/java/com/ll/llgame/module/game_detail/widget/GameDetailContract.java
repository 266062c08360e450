/*
 * Declares only interfaces for the detail page and its widgets. The page exposes its Activity, and
 * each widget hands the page its view and layout params and receives the host, the soft data and
 * the extras. BottomBar adds a download action, and LifecycleItem adds stop, destroy and back-key
 * hooks.
 */
package com.ll.llgame.module.game_detail.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.proto.GameProto2;

/**
 * What the game detail page and the widgets it stacks (header rows, info cells, the bottom bar)
 * know of each other: the page is the widgets' host; each widget gives its view and layout
 * params and takes the game's soft data and its detail extras.
 */
public interface GameDetailContract {

    /** The page that hosts the widgets. */
    interface GameDetailHost {
        Activity getHostActivity();

        /**
         * getActivity only forwards to getHostActivity, so an implementer supplies just
         * getHostActivity.
         */
        default Activity getActivity() {
            return getHostActivity();
        }
    }

    /** One widget of the page's content column. */
    interface SoftInfoItem {
        View getView();

        ViewGroup.LayoutParams getViewLayoutParams();

        void setHost(GameDetailHost host);

        /**
         * The info views here read softData in bind, so this setter must come before they bind.
         */
        void setSoftData(GameProto2.FuzzyData softData);

        void setSoftDataEx(GameProto2.SoftDataEx softDataEx);

        /** Widgets that keep no host use this. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            /**
             * Ignores both arguments, so a widget that forwards setHost here keeps no host.
             */
            public static void setHost(SoftInfoItem item, GameDetailHost host) {
            }
        }
    }

    /** The page's bottom bar (download button, comment, favourite). */
    interface BottomBar extends SoftInfoItem {
        /** Taps the download button. */
        void performDownloadClick();

        /** Starts the download as if the button were tapped. */
        default void start() {
            // start and performDownloadClick are the same action, so overriding
            // performDownloadClick changes both.
            performDownloadClick();
        }
    }

    /** A widget that hears the page's stop and destroy, and may hold back the back key. */
    interface LifecycleItem {
        boolean isBlocking();

        void onStop();

        void onDestroy();
    }
}
