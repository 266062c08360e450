/*
 * Drives the code-check screen, and attachView must be called before any action. Each action
 * builds a request through ExchangeRequests and wraps its success step in callback. That step runs
 * only when the reply's ApiErrorBody is present with error code 0; any other reply goes to failed.
 * A request that cannot be sent also goes to failed, except in sendVerifyCode, which only toasts
 * the no-network text and leaves the loading state alone. failed dismisses the view's loading and
 * toasts the server's message when there is one.
 */
package com.ll.llgame.module.exchange.presenter;

import android.text.TextUtils;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.contract.VerifyCodeContract;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;
import com.proto.msg.RecycleProto;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the code to the bound phone (exchange sub-command 27) and submits the sale (11) or the
 * recycle consignment (61) with it. Errors toast the server's message, or the no-network text.
 */
public class VerifyCodePresenterImpl implements VerifyCodeContract.VerifyCodePresenter {
    /**
     * The success steps call this without a null check, so a reply that arrives before attachView
     * would throw there.
     */
    private VerifyCodeContract.VerifyCodeView view;

    @Override
    public void attachView(VerifyCodeContract.VerifyCodeView view) {
        this.view = view;
    }

    @Override
    public void sendVerifyCode(int codeType) {
        // A user without a stored phone number sends an empty string instead of null.
        String phone = UserInfoManager.getUserInfo().getPhoneNum();
        if (!ExchangeRequests.queryByName(phone == null ? "" : phone, callback(() -> {
            ToastUtils.show("验证码已发送");
            view.onCodeSent();
        }))) {
            ToastUtils.show(R.string.load_no_net);
        }
    }

    @Override
    public void submitCode(AccountProto2.AccountDetailInfo saleItem, String code) {
        if (!ExchangeRequests.submitRemark(saleItem, code, callback(() -> {
            ToastUtils.show("提交成功，请等待审核");
            EventBus.getDefault().post(new GameModels.WaitEvent());
            ViewJumpManager.INSTANCE.openAccountCommitSuccess();
            view.onVerifySuccess();
        }))) {
            failed(null);
        }
    }

    @Override
    public void submitCode(RecycleProto.AccountRecycleRequest accountItem, String code) {
        // Copies the game account's uin and game id, the typed area and the second password into
        // the submission; the verification code travels in its remark field.
        AccountProto2.RecycleInfo info = AccountProto2.RecycleInfo.newBuilder().setAccountId(accountItem.getGameUinInfo().getUin())
                .setGameId(accountItem.getGameUinInfo().getGameId()).setRemark(code).setArea(accountItem.getArea())
                .setSecondPassword(accountItem.getSecondPassword()).build();
        if (!ExchangeRequests.instance.submitRecycle(info, callback(() -> {
            // the recycle page shows its result panel and the recyclable list reloads on this event
            GameModels.TextFlag done = new GameModels.TextFlag();
            done.setChecked(true);
            EventBus.getDefault().post(done);
            view.onVerifySuccess();
        }))) {
            failed(null);
        }
    }

    /**
     * Ties the adapter to the view's activity host, or to null when no view is attached yet. A
     * delivered reply still counts as a failure unless its body has error code 0. For example, a
     * reply with error code 5 and a message toasts that message, and onOk never runs.
     */
    private RequestCallback callback(Runnable onOk) {
        return new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                if (body != null && body.getErrorCode() == 0) {
                    onOk.run();
                } else {
                    failed(body);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // A failure with no response passes a null body, which failed turns into the
                // no-network toast.
                failed(response == null ? null : (ApiErrorBody) response.data);
            }
        }, view == null ? null : view.getActivityHost());
    }

    private void failed(ApiErrorBody body) {
        if (view != null) {
            view.dismissLoading();
        }
        // A missing or empty message falls back to the no-network text, so every failure that
        // reaches here shows a toast.
        if (body != null && !TextUtils.isEmpty(body.getMessage())) {
            ToastUtils.show(body.getMessage());
        } else {
            ToastUtils.show(R.string.load_no_net);
        }
    }
}
