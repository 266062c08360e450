/*
 * Presenter that requests one page of a category's games through MainRequests.requestCategoryGames
 * and wraps each returned game in a DownloadButtonItem for the adapter. A null reply, a non-zero
 * result or an unsent request all end in adapter.a() with no arguments. A success always hands
 * over a list, which may be empty. The view only supplies the request host when the request is
 * sent.
 */
package com.ll.llgame.module.main.presenter;

import com.app.proto.MainFeedProto;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.main.contract.GameListContract;
import com.ll.llgame.module.main.item.DownloadButtonItem;
import com.ll.llgame.module.request.api.MainRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's games for a list tab of the game tab, page by page: page is the number of games
 * already shown, pageSize the games wanted. An empty page ends the list.
 */
public class GameListPresenterImpl implements GameListContract.GameListPresenter {

    private GameListContract.GameListModel view;

    @Override
    public void attachView(GameListContract.GameListModel model) {
        this.view = model;
    }

    @Override
    public void loadGames(long categoryId, int page, int pageSize, final e_2 adapter) {
        boolean sent = MainRequests.requestCategoryGames(categoryId, page, pageSize, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The games come from categoryGamesRes inside the shared MainFeedRes reply type;
                // only result zero counts as success.
                MainFeedProto.MainFeedRes res = response == null ? null : (MainFeedProto.MainFeedRes) response.getData();
                if (res == null || res.getResult() != 0) {
                    onFailure(response);
                    return;
                }
                List<c_2> rows = new ArrayList<>();
                for (final GameProto2.FuzzyData soft : res.getCategoryGamesRes().getGamesList()) {
                    rows.add(new DownloadButtonItem(soft));
                }
                adapter.a(rows);
            }

            @Override
            public void onFailure(ApiResponse response) {
                adapter.a();
            }
        }, view == null ? null : view.getRequest()));
        // An unsent request gets the same adapter.a() call as a failure.
        if (!sent) {
            adapter.a();
        }
    }
}
