/*
 * Declares a forum item contract that only supplies an ActivityHost, and a view contract that
 * receives a selected item, a paged result and soft data.
 */
package com.ll.llgame.module.game_detail.callback;

import com.game.proto.GameProto2;
import com.app.proto.net.ActivityHost;

public interface ForumCallback {

    public interface ForumItemCallback {
        ActivityHost getForumList();
    }

    public interface ForumViewCallback {
        void onForumItemSelected(ForumItemCallback data);

        void onForumLoaded(int columns, int page, com.chad.library.a.a.e_2<?> data);

        void onSoftDataLoaded(GameProto2.FuzzyData data);
    }
}
