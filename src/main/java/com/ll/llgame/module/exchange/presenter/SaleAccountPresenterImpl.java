/*
 * Shares one request path between two listings: requestAccounts pages through the games and builds
 * an expandable group per game, while requestAccountById fetches from the start and keeps only
 * games holding the wanted account, one flat row each. Both pass a Mapper to request, which checks
 * the response, hands the mapped rows to the callback and, on a first page, may show the guide.
 * Failures and unsent requests end with callback.a() and no rows.
 */
package com.ll.llgame.module.exchange.presenter;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.exchange.contract.SaleAccountContract;
import com.ll.llgame.module.exchange.model.SaleAccount;
import com.ll.llgame.module.exchange.model.SaleAccountGroup;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.ll.llgame.module.exchange.model.SaleAllChild;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto;
import com.net.proto.ApiProto.ApiErrorBody;
import com.xxlib.utils.preference.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's games with the accounts they can sell (the allowed-exchange game list, cmd 9)
 * and turns them into game groups with one child row per account.
 */
public final class SaleAccountPresenterImpl implements SaleAccountContract.SaleAccountPresenter {
    private SaleAccountContract.SaleAccountView view;

    @Override
    public void attachView(SaleAccountContract.SaleAccountView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void requestAccounts(int pageIndex, int pageSize, final e_2<c_2> callback) {
        request(pageIndex, pageSize, callback, new Mapper() {
            @Override
            public List<c_2> map(ApiProto.RecycleListRes res) {
                List<c_2> list = new ArrayList<>();
                for (AccountProto2.MyRecycleGame game : res.getRecycleGamesList()) {
                    // One group per game in server order; every child gets the game's data and is
                    // marked sellable, and a game with no accounts still yields an empty group.
                    SaleAccountGroup<SaleAccount> group = new SaleAccountGroup<>(game.getSoftData());
                    for (AccountProto2.RecycleAccount account : game.getAccountList()) {
                        group.addChild(new SaleAccount(game.getSoftData(), account.getGameUinInfo(), true));
                    }
                    list.add(group);
                }
                return list;
            }
        });
    }

    @Override
    public void requestAccountById(final long accountId, final e_2<c_2> callback) {
        // Page 1 with size 0, so the offset is 0 and the size sent is 0; being page 1, this path
        // can also show the guide.
        request(1, 0, callback, new Mapper() {
            @Override
            public List<c_2> map(ApiProto.RecycleListRes res) {
                List<c_2> list = new ArrayList<>();
                for (AccountProto2.MyRecycleGame game : res.getRecycleGamesList()) {
                    boolean holds = false;
                    for (AccountProto2.RecycleAccount account : game.getAccountList()) {
                        // The scan does not stop at the first match; any account with the same id
                        // marks the game.
                        holds |= account.getId() == accountId;
                    }
                    if (!holds) {
                        continue;
                    }
                    // A matching game keeps all of its accounts, not only the one asked for.
                    // Example: a game with accounts 5 and 7, asked for 7, gives one row holding
                    // both; if no game matches, the list is empty.
                    SaleAllChild child = new SaleAllChild(game.getSoftData());
                    for (AccountProto2.RecycleAccount account : game.getAccountList()) {
                        child.getAccountList().add(new SaleAccountItem(game.getSoftData(), account.getGameUinInfo(), true));
                    }
                    list.add(child);
                }
                return list;
            }
        });
    }

    /**
     * Keeps request the same for both listings while each one decides how the response becomes
     * rows.
     */
    private interface Mapper {
        List<c_2> map(ApiProto.RecycleListRes res);
    }

    private void request(final int pageIndex, int pageSize, final e_2<c_2> callback, final Mapper mapper) {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null response, data that is not an ApiErrorBody, or a non-zero code all go
                // through onFailure.
                if (response == null || !(response.data instanceof ApiErrorBody)
                        || ((ApiErrorBody) response.data).getErrorCode() != 0) {
                    onFailure(response);
                    return;
                }
                // Rows reach the callback before the guide check runs.
                callback.a(mapper.map(((ApiErrorBody) response.data).getRecycleListRes()));
                // The guide shows over the first page until its button has been tapped once.
                if (pageIndex <= 1 && view != null
                        && !PreferenceHelper.getBoolean("KEY_OF_HAS_SHOW_GUIDE_SALE_ACCOUNT", false)) {
                    view.showGuide();
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                callback.a();
            }
        };
        // Pages count from 1: page 3 of size 20 gives offset 40, while page 1, page 0 or a
        // negative page gives 0.
        int offset = Math.max(0, pageIndex - 1) * pageSize;
        boolean sent = ExchangeRequests.queryCategory(offset, pageSize, new CallbackAdapter(requestCallback,
                view == null ? null : view.getHost()));
        // False from queryCategory ends the load at once with no rows.
        if (!sent) {
            callback.a();
        }
    }
}
