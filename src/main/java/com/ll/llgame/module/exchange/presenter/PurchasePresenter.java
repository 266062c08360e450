/*
 * Serves two actions of the purchase record page: loading one page of orders into rows, and
 * cancelling an order by its number with toasts for the outcome. Page results go only to the list
 * callback, and the view hears only of a successful cancel. Requests carry the view's record
 * callback as host, or null when detached.
 */
package com.ll.llgame.module.exchange.presenter;

import android.text.TextUtils;

import com.chad.library.a.a.e_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.contract.PurchaseContract;
import com.ll.llgame.module.exchange.model.PurchaseRecordData;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;
import com.xxlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** Purchase records a page at a time (exchange sub-command 3) and cancelling an unpaid order (19). */
public class PurchasePresenter implements PurchaseContract.Presenter {
    private PurchaseContract.View view;

    @Override
    public void attach(PurchaseContract.View view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void requestPage(int page, int size, e_2<?> callback) {
        // Every outcome ends at the callback: rows on success, and callback.a() for an error body,
        // a failure or an unsent request.
        boolean sent = ExchangeRequests.queryGoodsList(page, size, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // A missing body or a non-zero code yields no rows, the same as a network failure.
                if (body == null || body.getErrorCode() != 0) {
                    callback.a();
                    return;
                }
                List<PurchaseRecordData> rows = new ArrayList<>();
                // One row per order in the server's order; an empty order list gives an empty
                // list, not a failure.
                for (AccountProto2.AccountDetailRequest o : body.getOrderListRes().getOrdersList()) {
                    rows.add(new PurchaseRecordData().setDetail(o));
                }
                callback.a(rows);
            }

            @Override
            public void onFailure(ApiResponse response) {
                callback.a();
            }
        }, view == null ? null : view.asRecordCallback()));
        if (!sent) {
            callback.a();
        }
    }

    @Override
    public void cancelOrder(String orderNo) {
        long id;
        try {
            // A number that is not a valid long, such as an empty string, ends here silently with
            // no request and no toast.
            id = Long.parseLong(orderNo);
        } catch (NumberFormatException e) {
            return;
        }
        ExchangeRequests.queryOrders(id, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // The toast shows first, then the view is told if it is still attached.
                if (body != null && body.getErrorCode() == 0) {
                    ToastUtils.show("订单已取消");
                    if (view != null) {
                        view.onCancelSuccess();
                    }
                } else {
                    // Error codes reuse onFailure so the server's message is shown the same way as
                    // for a failed request.
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                ApiErrorBody body = response == null ? null : (ApiErrorBody) response.data;
                // With no message, or no body at all, the string resource load_no_net is shown
                // instead.
                if (body != null && !TextUtils.isEmpty(body.getMessage())) {
                    ToastUtils.show(body.getMessage());
                } else {
                    ToastUtils.show(R.string.load_no_net);
                }
            }
        }, view == null ? null : view.asRecordCallback()));
    }
}
