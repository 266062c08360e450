/*
 * Turns a rating into one request: the order number is parsed to an int, placed before the rating
 * type, and sent with the text. Results go to the attached view, checked for null each time so a
 * detached page is never called; a request that was not sent reports failure at once with a null
 * response.
 */
package com.ll.llgame.module.exchange.presenter;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.exchange.contract.AccountCommentContract;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.ApiProto.ApiErrorBody;

import java.util.Arrays;

/** Sends the rating as exchange sub-command 21: ids [order, type], text the reason. */
public class AccountCommentPresenter implements AccountCommentContract.Presenter {
    /**
     * Set by attach and cleared by detach; responses can still arrive after detach and are then
     * dropped.
     */
    private AccountCommentContract.AccountCommentView view;

    @Override
    public void attach(AccountCommentContract.AccountCommentView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void submit(String orderNum, int commentType, String comment) {
        // Text that is not a whole int, such as "12a" or a number above 2147483647, becomes 0, and
        // the request is still sent with 0.
        int order;
        try {
            order = Integer.parseInt(orderNum);
        } catch (NumberFormatException e) {
            order = 0;
        }
        // The id order matters: the list is [order, commentType], so "1024" with type 2 sends
        // [1024, 2]. The host is read once here, so a view attached later does not change it.
        boolean sent = ExchangeRequests.submitIdList(Arrays.asList(order, commentType), comment,
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ApiErrorBody body = (ApiErrorBody) response.data;
                        if (view == null) {
                            return;
                        }
                        // Only a body with code 0 counts as success; a missing body or any other
                        // code goes to the view as a failure along with the whole response.
                        if (body != null && body.getErrorCode() == 0) {
                            view.onCommitSuccess();
                        } else {
                            view.onCommitFailed(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (view != null) {
                            view.onCommitFailed(response);
                        }
                    }
                }, view == null ? null : view.asView()));
        // False from submitIdList is treated as not sent; onCommitFailed gets null since there is
        // no response to pass.
        if (!sent && view != null) {
            view.onCommitFailed(null);
        }
    }
}
