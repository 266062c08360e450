/*
 * Loads fund items for one voucher into a paged list. The first-page load sends a claim request
 * for the voucher's id. On success it delivers a header with the voucher's remaining count,
 * followed by one model per returned fund item. The override for later offsets has an empty body.
 */
package com.ll.llgame.module.voucher.presenter;

import android.app.Activity;

import com.proto.data.FundProto;
import com.proto.data.VoucherProto.VoucherResult;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.voucher.view.adapter.model.FundItemModel;
import com.ll.llgame.module.voucher.view.adapter.model.RemainingHeaderModel;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.network.request.TaskRequest;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.list.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoucherItemPresenter extends BaseListAdapter {
    private Activity activity;
    private VoucherData voucher;

    public VoucherItemPresenter(Activity activity, VoucherData data) {
        super();
        this.voucher = data;
        this.activity = activity;
    }

    @Override
    protected void loadPage(int pageSize, int offset, LoadCallback pageCallback) {
    }

    @Override
    protected void loadFirstPage(int pageSize, final LoadCallback pageCallback) {
        // When sendTaskClaim returns false, the page is failed after the call rather than inside
        // this callback.
        boolean callOk = TaskRequest.sendTaskClaim(voucher.getDetail().getId(), new RequestCallback() {
            @Override
            public void onProgress(int current, int total) {

            }

            @Override
            public void onSuccess(ApiResponse response) {
                VoucherResult result = (VoucherResult) response.data;
                // Error code 0 marks success. A null result or any other code is passed to
                // onFailure with the same response.
                if (result != null && result.getErrorCode() == 0) {
                    List modeList = new ArrayList<>();
                    // Remaining is total minus used. For example, total 10 and used 3 gives a
                    // header showing 7, and that header leads the list ahead of the fund items.
                    modeList.add(new RemainingHeaderModel().setRemaining(voucher.getDetail().getTotalCount() - voucher.getDetail().getUsedCount()));
                    for (FundProto.FundItem item : result.getFundList().getItemsList()) {
                        modeList.add(new FundItemModel().setItem(item));
                    }

                    pageCallback.onLoaded(modeList);
                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // Code 1001 only shows the session-expired dialog and does not call pageCallback.
                // Code 1005 and every other code fail the page.
                switch (response.code) {
                    case 1001:
                        DialogUtils.showSessionExpired(activity);
                        break;
                    case 1005:
                        pageCallback.onFailed();
                        break;
                    default:
                        pageCallback.onFailed();
                }
            }
        });

        if (!callOk) {
            pageCallback.onFailed();
        }
    }
}
