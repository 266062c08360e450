/*
 * Presenter that feeds a RecommendContract view from two requests. start() calls
 * ExchangeRequests.queryTotal and either shows or hides the view's list. loadPage calls submitSale
 * for one page, using the sort id and search key held by the AccountExchangeSortManager singleton,
 * and turns each returned account into a GameTagItem for the adapter. The only shared state is the
 * view field, which attachView sets and release clears, so every callback checks it for null. The
 * request host is read from the view when the request is sent, so a request made before attachView
 * carries a null host.
 */
package com.ll.llgame.module.main.mine;

import com.chad.library.a.a.e_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.main.contract.RecommendContract;
import com.ll.llgame.module.main.item.GameTagItem;
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The exchange tab: goods on sale a page at a time in the manager's order and search key
 * (exchange sub-command 1), and the official recommendations (55), which start() loads and
 * release() drops.
 */
public class ExchangePresenterImpl implements RecommendContract.RecommendPresenter {
    /**
     * Set by attachView and cleared by release. Callbacks read this field when the reply arrives,
     * not when the request was sent.
     */
    private RecommendContract.RecommendView view;

    @Override
    public void attachView(RecommendContract.RecommendView view) {
        this.view = view;
    }

    @Override
    public void release() {
        view = null;
    }

    @Override
    public void start() {
        ExchangeRequests.queryTotal(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // The null check lets a released presenter drop the reply without touching the
                // view.
                if (view == null) {
                    return;
                }
                // The list is shown only for a zero error code with at least one entry. A null
                // body, an error code or an empty list all hide it.
                if (body != null && body.getErrorCode() == 0 && body.getData().getListCount() > 0) {
                    view.showList(body.getData().getListList());
                } else {
                    view.hideList();
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) {
                    view.hideList();
                }
            }
        }, view == null ? null : view.getRequestHost()));
    }

    @Override
    public void loadPage(int page, int pageSize, e_2 adapter) {
        AccountExchangeSortManager sort = AccountExchangeSortManager.getInstance();
        // When submitSale reports the request was not sent, adapter.a() is called directly below.
        // This is the same call onFailure makes.
        boolean sent = ExchangeRequests.submitSale(page, pageSize, sort.getSortId(), sort.getSearchKey(),
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ApiErrorBody body = (ApiErrorBody) response.data;
                        // A null body or a non-zero code goes through onFailure. Loading is hidden
                        // and adapter.a() is called just as for a transport failure.
                        if (body == null || body.getErrorCode() != 0) {
                            onFailure(response);
                            return;
                        }
                        List<GameTagItem> items = new ArrayList<>();
                        for (AccountProto2.AccountDetailInfo info : body.getData().getListList()) {
                            items.add(new GameTagItem().setGameInfo(info).setTag("交易tab"));
                        }
                        // Only the view calls are skipped after release; the adapter still
                        // receives the items.
                        if (view != null) {
                            view.hideLoading();
                            view.showError(sort.getSearchKey());
                        }
                        adapter.a(items);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        adapter.a();
                    }
                }, view == null ? null : view.getRequestHost()));
        if (!sent) {
            adapter.a();
        }
    }
}
