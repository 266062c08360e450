/*
 * Declares a gift view contract for app data, soft data, paged results and detachment.
 * GiftItemCallback declares no methods, so any implementation of it can be passed to
 * onGiftItemSelected.
 */
package com.ll.llgame.module.game_detail.callback;

import com.game.proto.GameProto2;

public interface GiftCallback {

    public interface GiftItemCallback {
    }

    public interface GiftViewCallback {
        void onAppInfoLoaded(GameProto2.SoftDataEx data);

        void onGiftItemSelected(GiftItemCallback data);

        void onGiftLoaded(int offset, int pageSize, String key, long id, com.chad.library.a.a.e_2<?> callback);

        void onSoftDataLoaded(GameProto2.FuzzyData data);

        void detachView();
    }
}
