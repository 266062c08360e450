/*
 * Loads pages of accounts for sale for the current game and wraps each AccountDetailInfo in a
 * GameTagItem. A page at offset 0 is a reload: the view gets onNewsRefresh before the request and
 * onNewsVisibilityChanged(true) only after a good reply, so a failed reload leaves the title
 * hidden. The view may become null at any time through detachView, so each use checks it first.
 */
package com.ll.llgame.module.game_detail.presenter;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.DetailTabData;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.game_detail.callback.NewsCallback;
import com.ll.llgame.module.main.item.GameTagItem;
import com.ll.llgame.network.request.DetailQuery;
import com.net.proto.AccountProto2;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/**
 * The trade tab (交易): pages of the game's accounts for sale. The tab's "小号交易" title with
 * its 卖号 entrance shows once the first page has come (onNewsVisibilityChanged), and hides again
 * while the list reloads.
 */
public final class NewsPresenter implements NewsCallback.NewsViewCallback {
    private NewsCallback.NewsItemCallback view;
    private GameProto2.FuzzyData softData;

    @Override
    public void onNewsItemSelected(NewsCallback.NewsItemCallback view) {
        this.view = view;
    }

    @Override
    public void onSoftDataLoaded(GameProto2.FuzzyData data) {
        this.softData = data;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onNewsLoaded(final int offset, int count, final e_2<?> callback) {
        // This runs before the request is sent, so the refresh notice comes even when the send
        // then fails.
        if (offset == 0 && view != null) {
            view.onNewsRefresh();
        }
        // With no soft data yet, the query asks for game id 0.
        boolean sent = DetailQuery.send(UrlConfig.gameListUrl, DetailQuery.TYPE_ACCOUNTS,
                DetailQuery.query(softData == null ? 0 : softData.getGameId()).setOffset(offset).setCount(count),
                new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // A wrong reply type or a non-zero result gives the no-argument call and
                        // leaves visibility alone.
                        if (!(response.data instanceof DetailTabData.DetailTabRes)
                                || ((DetailTabData.DetailTabRes) response.data).getResult() != 0) {
                            callback.a();
                            return;
                        }
                        List<c_2> items = new ArrayList<>();
                        for (AccountProto2.AccountDetailInfo goods : ((DetailTabData.DetailTabRes) response.data).getGoodsList()) {
                            items.add(new GameTagItem().setGameInfo(goods));
                        }
                        // offset is final so this callback can tell the first page from later
                        // ones. Later pages never change the title's visibility.
                        if (offset == 0 && view != null) {
                            view.onNewsVisibilityChanged(true);
                        }
                        callback.a(items);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        callback.a();
                    }
                });
        // A refused send ends the page with no rows. After a reload, the title stays hidden until
        // a later first page succeeds.
        if (!sent) {
            callback.a();
        }
    }
}
