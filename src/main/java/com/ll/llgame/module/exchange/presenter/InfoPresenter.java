/*
 * Requests the full income list once, sums it, and hands the view one summary with the total and a
 * count line. Every failure path, an unsent request included, ends at onLoadError when a view is
 * attached.
 */
package com.ll.llgame.module.exchange.presenter;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.exchange.contract.InfoContract;
import com.ll.llgame.module.exchange.model.ExchangeInfoData;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.ApiProto.ApiErrorBody;
import com.proto.model.IncomeProto;

/**
 * Loads all income records (exchange sub-command 17) and sums them: change type 1 or more adds,
 * the rest subtracts. Amounts are in cents; the summary is in yuan.
 */
public class InfoPresenter implements InfoContract.Presenter {
    private InfoContract.View view;

    @Override
    public void attach(InfoContract.View view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void loadData() {
        // The callback is passed directly, with no CallbackAdapter and no host.
        boolean sent = ExchangeRequests.queryAll(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // The body is read before the view check, but nothing is shown after detach.
                if (view == null) {
                    return;
                }
                if (body == null || body.getErrorCode() != 0) {
                    view.onLoadError();
                    return;
                }
                // Example: records of 500 with type 1 and 200 with type 0 give 500 - 200 = 300
                // cents, shown as 3.0, with a count of 2; an empty list gives 0.0 and 0.
                long cents = 0;
                int count = 0;
                for (IncomeProto.IncomeRecord r : body.getIncomeResult().getRecordsList()) {
                    // Type 0 and any negative type subtract.
                    cents += r.getChangeType() >= 1 ? r.getAmount() : -r.getAmount();
                    count++;
                }
                // Dividing by 100.0 keeps fractions, so 1234 cents becomes 12.34 rather than 12.
                view.onDataLoaded(new ExchangeInfoData().setAmount(cents / 100.0)
                        .setExplanation("共" + count + "笔收支，收益来自出售小号与回收小号"));
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) {
                    view.onLoadError();
                }
            }
        });
        if (!sent && view != null) {
            view.onLoadError();
        }
    }
}
