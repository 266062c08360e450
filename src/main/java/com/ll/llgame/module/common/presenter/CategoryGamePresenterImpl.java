/*
 * Requests one page of a category's games through CategoryGameRequest and wraps each game of a
 * good reply in a DownloadButtonItem, in reply order, for the page's callback. attachView stores
 * the view whose presenter adapter goes to CallbackAdapter; before it, null is passed. A reply of
 * another type, a nonzero result, or a request that is not sent all end in the callback's
 * no-argument call.
 */
package com.ll.llgame.module.common.presenter;

import com.app.proto.CategoryGameProto;
import com.chad.library.a.a.e_2;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.common.request.CategoryGameRequest;
import com.ll.llgame.module.main.item.DownloadButtonItem;

import java.util.ArrayList;
import java.util.List;

/** Loads one category's games page by page as download rows. */
public final class CategoryGamePresenterImpl implements CategoryGameContract.CategoryGamePresenter {
    private CategoryGameContract.CategoryGameView view;

    @Override
    public void attachView(CategoryGameContract.CategoryGameView view) {
        this.view = view;
    }

    /** offset and count are the list's (first row wanted, rows per page); type is unused. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadPage(long categoryId, int offset, int count, int type, final e_2<?> callback) {
        // A raw copy of the wildcard callback, so the typed row list can be passed to a without a
        // cast.
        final e_2 done = callback;
        RequestCallback onReply = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (!(response.data instanceof CategoryGameProto.CategoryGameRes)) {
                    onFailure(response);
                    return;
                }
                CategoryGameProto.CategoryGameRes res = (CategoryGameProto.CategoryGameRes) response.data;
                if (res.getResult() != 0) {
                    onFailure(response);
                    return;
                }
                List<DownloadButtonItem> rows = new ArrayList<>();
                // An empty games list still goes to a(rows) with zero rows, not to the failure
                // call.
                for (GameProto2.FuzzyData game : res.getGamesList()) {
                    rows.add(new DownloadButtonItem(game));
                }
                done.a(rows);
            }

            @Override
            public void onFailure(ApiResponse response) {
                done.a();
            }
        };
        // offset and count go on as the request's start and count; e.g. offset 20 and count 10 ask
        // for the ten games from 20 to 29.
        if (!CategoryGameRequest.requestCategoryGames(categoryId, offset, count,
                new CallbackAdapter(onReply, view == null ? null : view.getPresenterAdapter()))) {
            done.a();
        }
    }
}
