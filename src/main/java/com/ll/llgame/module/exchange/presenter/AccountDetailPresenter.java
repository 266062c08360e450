/*
 * Builds the account detail list from one goods query, handles buying and counter-offers, and
 * reports every failure through one helper. loadList turns the first goods entry into rows for the
 * list callback and hands the raw entry to the view first; requestBuy fetches the order and opens
 * the pay page with it; submitCounterOffer shows a toast on success. The page attaches and
 * detaches the view, and every response checks it for null, so responses after detach reach only
 * the list callback.
 */
package com.ll.llgame.module.exchange.presenter;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.exchange.config.ExchangeConfig;
import com.ll.llgame.module.exchange.contract.AccountDetailContract;
import com.ll.llgame.module.exchange.model.AccountDetailData;
import com.ll.llgame.module.exchange.model.AccountImages;
import com.ll.llgame.module.exchange.model.AccountReleaseDate;
import com.ll.llgame.module.exchange.model.ClickableItemData;
import com.ll.llgame.module.exchange.model.IntroductionData;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;
import com.xxlib.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The account detail: the goods (exchange sub-command 23) as rows, buying (13, then the pay page
 * with the unpaid order) and counter-offers (43). Failures go to the view with the server's code
 * and message (1012 / 1013 the goods is gone or off shelf).
 */
public class AccountDetailPresenter implements AccountDetailContract.Presenter {
    /**
     * The counter-offer button is shown only when this flag, the caller's counterOfferEnabled and
     * goods status 1 all hold.
     */
    private final boolean showCounterOffer;
    private final int jumpFrom;
    private final boolean showShare;
    private AccountDetailContract.AccountDetailView view;

    public AccountDetailPresenter(boolean showCounterOffer, int jumpFrom, boolean showShare) {
        this.showCounterOffer = showCounterOffer;
        this.jumpFrom = jumpFrom;
        this.showShare = showShare;
    }

    @Override
    public void attach(AccountDetailContract.AccountDetailView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * Requests get an activity host only if the view implements ActivityHost; otherwise null is
     * passed, as it is after detach.
     */
    private ActivityHost host() {
        return view instanceof ActivityHost ? (ActivityHost) view : null;
    }

    /**
     * Maps three cases to onLoadError: a body gives the server's message and code, a response
     * without a body gives a null message and its own code, and a null response gives a null
     * message and CODE_NO_NET. Nothing happens once the view is detached.
     */
    private void failed(ApiResponse response) {
        if (view == null) {
            return;
        }
        ApiErrorBody body = response == null ? null : (ApiErrorBody) response.data;
        if (body != null) {
            view.onLoadError(body.getMessage(), body.getErrorCode());
        } else {
            view.onLoadError(null, response == null ? ApiResponse.CODE_NO_NET : response.code);
        }
    }

    @Override
    public void loadList(boolean counterOfferEnabled, long orderNumber, e_2<?> callback) {
        boolean sent = ExchangeRequests.queryDetail(orderNumber, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // An empty list counts as an error: onFailure runs with the same response, so the
                // view gets the body's message with code 0 and the callback gets no rows.
                if (body == null || body.getErrorCode() != 0 || body.getData().getListCount() == 0) {
                    onFailure(response);
                    return;
                }
                AccountProto2.AccountDetailInfo info = body.getData().getList(0);
                List<c_2> rows = new ArrayList<>();
                // Rows always come in this order: goods header, description, images only when the
                // goods has pictures, the VIP row, then the release date. Example: goods with no
                // pictures gives four rows.
                rows.add(new AccountDetailData().setDetailInfo(info)
                        .setCounterOffer(counterOfferEnabled && showCounterOffer && info.getStatus() == 1));
                rows.add(new IntroductionData().setTitle("小号描述").setContent(info.getDescription()));
                if (info.getPicsCount() > 0) {
                    // The picture list is copied into a new ArrayList before it is stored on the
                    // row.
                    rows.add(new AccountImages().setImageUrls(new ArrayList<>(info.getPicsList())));
                }
                rows.add(new ClickableItemData().setTitle("VIP特权"));
                rows.add(new AccountReleaseDate().setReleaseTime(info.getTimeInfo().getPublishTime()));
                // The view gets the raw goods entry before the rows reach the callback.
                if (view != null) {
                    view.onDetailLoaded(info);
                }
                callback.a(rows);
            }

            @Override
            public void onFailure(ApiResponse response) {
                // callback.a() runs whether or not a view is attached, after the view, if any, has
                // been told.
                failed(response);
                callback.a();
            }
        }, host()));
        // When the request is not sent, only callback.a() runs; the view gets no error.
        if (!sent) {
            callback.a();
        }
    }

    @Override
    public void reload() {
        if (view == null) {
            return;
        }
        // The tips come from ExchangeConfig's instance; a null result leads to onVipTipsError
        // instead.
        JSONObject tips = ExchangeConfig.Companion.getInstance().getVipTips();
        if (tips != null) {
            view.onVipTipsLoaded(tips);
        } else {
            view.onVipTipsError();
        }
    }

    @Override
    public void requestBuy(long orderNumber) {
        ExchangeRequests.queryById((int) orderNumber, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // An error code or an empty order list goes to failed; otherwise only the first
                // order of the result is passed to the pay page.
                if (body == null || body.getErrorCode() != 0 || body.getOrderListRes().getOrdersCount() == 0) {
                    failed(response);
                    return;
                }
                ViewJumpManager.openPayAccount(body.getOrderListRes().getOrders(0));
            }

            @Override
            public void onFailure(ApiResponse response) {
                failed(response);
            }
        }, host()));
    }

    @Override
    public void submitCounterOffer(long id, long price) {
        ExchangeRequests.queryRange(id, price, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // Only a body with code 0 shows the success toast; no view method is called on
                // success.
                if (body != null && body.getErrorCode() == 0) {
                    ToastUtils.show("还价已提交，卖家降价后将通知您");
                } else {
                    failed(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                failed(response);
            }
        }, host()));
    }
}
