/*
 * Fetches one game account's recycle detail and passes it to the attached view. The loader's a()
 * is called only on failure paths and when the request is not sent, while success calls the view
 * alone.
 */
package com.ll.llgame.module.exchange.presenter;

import com.common.core.ResponseProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.exchange.contract.RecycleDetailContract;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.ApiProto.ApiErrorBody;
import com.xxlib.utils.ToastUtils;

/**
 * Loads the recycle detail of one game account and hands it to the page.
 */
public final class AccountRecycleDetailPresenter implements RecycleDetailContract.Presenter {
    /**
     * Set by attachView; there is no detach here, so the reference stays until another view is
     * attached.
     */
    private RecycleDetailContract.View view;

    @Override
    public void attachView(RecycleDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(long gameId, long uin, final com.chad.library.a.a.e_2<?> loader) {
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Any response whose data is not an ApiErrorBody, a null response included, goes
                // through onFailure.
                if (response == null || !(response.data instanceof ApiErrorBody)) {
                    onFailure(response);
                    return;
                }
                ApiErrorBody body = (ApiErrorBody) response.data;
                // Code 0 is not enough: the body must also carry an account detail, or it is
                // handled as a failure.
                if (body.getErrorCode() != 0 || !body.hasAccountDetail()) {
                    onFailure(response);
                    return;
                }
                ResponseProto.GameAccountDetailResponse detail = body.getAccountDetail();
                if (view != null) {
                    view.onAccountDetailLoaded(detail);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // Runs before the toast whatever the response is; a toast appears only when the
                // body has a non-empty message.
                loader.a();
                if (response != null && response.data instanceof ApiErrorBody
                        && !((ApiErrorBody) response.data).getMessage().isEmpty()) {
                    ToastUtils.show(((ApiErrorBody) response.data).getMessage());
                }
            }
        };
        // The game id is sent as a decimal string, so 123 becomes "123"; the host is read from the
        // view at send time.
        boolean sent = ExchangeRequests.queryByUin(uin, String.valueOf(gameId),
                new CallbackAdapter(callback, view == null ? null : view.getActivityHost()));
        if (!sent) {
            loader.a();
        }
    }
}
