/*
 * loadRecords shows loading and sends the request. On reply it picks the records to show, then
 * calls either showEmptyView or showRecordList. attachView must come before loading for these view
 * calls to happen; after detachView, both reply paths return without touching a view. The view
 * field is shared state, read when the reply arrives.
 */
package com.ll.llgame.module.my_income.presenter;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.my_income.model.IncomeRecordData;
import com.net.proto.ApiProto.ApiErrorBody;
import com.proto.model.IncomeProto;

/**
 * The wallet's income records from the exchange income list (sub-command 17), a page after the
 * record with the given smallest id (0 the first page).
 */
public class IncomePresenter implements IncomeContract.Presenter {
    /**
     * The upper limit on rows one reply adds; see the filter below.
     */
    static final int PAGE = 15;
    private IncomeContract.IncomeView view;

    @Override
    public void attachView(IncomeContract.IncomeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadData() {
        // 0 means there is no smallest id yet, so every record qualifies.
        loadRecords(0);
    }

    @Override
    public void loadRecords(long minIncomeId) {
        if (view != null) {
            view.showLoading();
        }
        // The request carries no page cursor; paging is done below by filtering the full reply.
        ExchangeRequests.queryAll(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // If the view was detached in the meantime, the reply is dropped.
                if (view == null) {
                    return;
                }
                IncomeRecordData data = new IncomeRecordData();
                if (body != null) {
                    for (IncomeProto.IncomeRecord r : body.getIncomeResult().getRecordsList()) {
                        // Keeps records with an id below the cursor, at most PAGE of them. A
                        // cursor of 42 with ids 60, 41 and 39 keeps 41 and 39, and a 16th match is
                        // dropped.
                        if ((minIncomeId == 0 || r.getId() < minIncomeId) && data.getRows().size() < PAGE) {
                            data.add(r);
                        }
                    }
                }
                // Only the first page can show the empty view; a later empty page goes to
                // showRecordList with no rows.
                if (data.getRows().isEmpty() && minIncomeId == 0) {
                    view.showEmptyView();
                } else {
                    view.showRecordList(data);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) {
                    ApiErrorBody body = response == null ? null : (ApiErrorBody) response.data;
                    // Uses the server's message if it is non-empty, otherwise a fixed fallback
                    // text.
                    view.showToast(body != null && body.getMessage() != null && !body.getMessage().isEmpty()
                            ? body.getMessage() : "网络不给力，请稍后重试");
                    view.showEmptyView();
                }
            }
        }, view == null ? null : view.getHostContext()));
    }
}
