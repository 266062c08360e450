/*
 * Fetches one page of notices on each onForumLoaded call for the game last passed to
 * onSoftDataLoaded, and turns each ActivityInfo into a DetailDataItem. The view from
 * onForumItemSelected is optional. With a view, the answer is wrapped in a CallbackAdapter tied to
 * the view's forum list; without one, the plain answer is sent. Every path ends in one call on the
 * caller's callback.
 */
package com.ll.llgame.module.game_detail.presenter;

import com.chad.library.a.a.e_2;
import com.game.proto.DetailTabData;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.game_detail.callback.ForumCallback;
import com.ll.llgame.module.game_detail.model.DetailDataItem;
import com.ll.llgame.network.request.DetailQuery;
import com.app.proto.ActivityProto;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/**
 * The news tab (资讯) of a reservation game: pages of the game's news, one row each; an empty
 * page ends the list. Replies are dropped once the tab's host is no longer active.
 */
public final class GameDetailForumPresenter implements ForumCallback.ForumViewCallback {
    private ForumCallback.ForumItemCallback view;
    private GameProto2.FuzzyData softData;

    @Override
    public void onForumItemSelected(ForumCallback.ForumItemCallback view) {
        this.view = view;
    }

    @Override
    public void onSoftDataLoaded(GameProto2.FuzzyData data) {
        this.softData = data;
    }

    @Override
    public void onForumLoaded(int offset, int count, final e_2<?> callback) {
        // Before onSoftDataLoaded has run, the query goes out with game id 0.
        long gameId = softData == null ? 0 : softData.getGameId();
        RequestCallback answer = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A reply that is not a DetailTabRes, or that has a non-zero result, gets the
                // no-argument call with no rows.
                if (!(response.data instanceof DetailTabData.DetailTabRes)
                        || ((DetailTabData.DetailTabRes) response.data).getResult() != 0) {
                    callback.a();
                    return;
                }
                // Rows keep the server's order, one per notice. An empty notice list passes an
                // empty list to the callback.
                List<DetailDataItem> items = new ArrayList<>();
                for (ActivityProto.ActivityInfo info : ((DetailTabData.DetailTabRes) response.data).getNoticesList()) {
                    items.add(new DetailDataItem(info));
                }
                callback.a(items);
            }

            @Override
            public void onFailure(ApiResponse response) {
                callback.a();
            }
        };
        // offset and count pass through unchanged, so the caller controls all paging.
        boolean sent = DetailQuery.send(UrlConfig.activityCenterUrl, DetailQuery.TYPE_NOTICES,
                DetailQuery.query(gameId).setOffset(offset).setCount(count),
                view == null ? answer : new CallbackAdapter(answer, view.getForumList()));
        // A refused send ends the page the same way as a failed reply.
        if (!sent) {
            callback.a();
        }
    }
}
