/*
 * Opens a payment URL, either in the system browser or in this web view. When the user comes back,
 * it queries the order and posts the outcome on PayEventBus. start packs the URL, PayChannelParam,
 * discount type and browser flag into the intent, and onCreate reads them before calling super.
 * canCheck becomes true on the first onPause, so the query runs only on a later onResume, after
 * the user has left and returned. Posted codes are 9000 for success, 4000 for pending or any other
 * state, 6001 for back, 1001 when no app opens the URL, and 1004 for expired login.
 */
package com.ll.llgame.module.gp_pay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ll.llgame.R;
import com.ll.llgame.module.gp_pay.core.PayChannelParam;
import com.ll.llgame.module.gp_pay.core.PayResultEvent;
import com.ll.llgame.module.gp_pay.core.event.PayEventBus;
import com.ll.llgame.module.gp_pay.core.prepaid.PrepaidParam;
import com.ll.llgame.module.gp_pay.core.web.WebPayParam;
import com.ll.llgame.module.gp_pay.request.PayRequests;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.llgame.view.dialog.DialogUtils;
import com.protocol.pb.PayProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;

public class PayWebViewActivity extends SimpleWebViewActivity {

    /**
     * Prevents overlapping queries; every callback path resets it, and so does a failed send.
     */
    private boolean checking = false;
    private PayChannelParam payChannelParam;
    /**
     * False until the first pause, so the resume that follows creation makes no query.
     */
    private boolean canCheck = false;
    /**
     * Defaults to 2 when the extra is absent; it selects the address and key in queryOrderState.
     */
    private int discountType = 2;
    private boolean jumpToSystemBrowser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate so the fields are set before the base class setup runs.
        payChannelParam = (PayChannelParam) getIntent()
                .getSerializableExtra("pay_channel_base_param");

        jumpToSystemBrowser = getIntent()
                .getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);

        discountType = getIntent().getIntExtra("WEBVIEW_IS_DISCOUNT", 2);

        super.onCreate(savedInstanceState);
    }


    @Override
    public void setTheme(int resid) {
        // Read from the intent here, since setTheme can run before onCreate assigns the field. In
        // browser mode the given theme is kept; the in-app page forces AppTheme.
        jumpToSystemBrowser = getIntent().getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);
        if (jumpToSystemBrowser) {
            super.setTheme(resid);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    protected void loadPage() {

        // With no URL the activity closes without posting any result.
        if (!getIntent().hasExtra("webview_url")) {
            finish();
            return;
        }

        // In browser mode this activity stays behind only to check the order on return. If no app
        // can handle the URL, startActivity throws and 1001 is posted.
        if (jumpToSystemBrowser) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(getIntent().getStringExtra("webview_url"));
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                PayResultEvent resultEvent = new PayResultEvent();
                resultEvent.resultCode = 1001;
                PayEventBus.getInstance().post(resultEvent);
                finish();
            }
        } else {
            super.loadPage();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        Logger.log("PayWebViewActivity", "onResume, isCanCheck = " + (canCheck));

        // A missing parameter counts as cancel: onBackPressed posts 6001 and closes.
        if (payChannelParam == null) {
            onBackPressed();
            return;
        }
        // Only prepaid and web-pay parameters are checked; other channel types never query.
        if (canCheck) {
            if (payChannelParam instanceof PrepaidParam
                    || payChannelParam instanceof WebPayParam) {
                checkRechargeState(payChannelParam);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.log("PayWebViewActivity", "onPause");

        // It stays true, so every later resume checks again unless a check is already running.
        canCheck = true;
    }

    @Override
    public void onBackPressed() {
        // Posted on every back press, including the one onResume forces when the parameter is
        // missing.
        PayResultEvent event = new PayResultEvent();
        event.resultCode = 6001;
        PayEventBus.getInstance().post(event);
        super.onBackPressed();
    }

    private void checkRechargeState(PayChannelParam payParam) {

        // A resume while a query is still in flight returns here without starting another.
        if (checking) {
            return;
        }
        checking = true;

        final PayResultEvent event = new PayResultEvent();
        // A one-element array so the anonymous callback can clear the dialog reference it shares
        // with this method.
        final Dialog[] loadingDialogs = new Dialog[1];
        loadingDialogs[0] = DialogUtils.showLoadingDialog(PayWebViewActivity.this);

        boolean ret = PayRequests
                .queryOrderState(payParam.orderId, discountType, new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        checking = false;

                        Logger.log("PayWebViewActivity", "checkRechargeState request succ");

                        PayProto.PayCenterMessage rsp = (PayProto.PayCenterMessage) response.result;
                        // Only a non-null message with result 0 is read. Anything else goes to
                        // onFailure, so a rejected reply is handled like a failed request.
                        if (rsp != null && rsp.getResult() == 0) {

                            if (loadingDialogs[0] != null) {
                                loadingDialogs[0].dismiss();
                                loadingDialogs[0] = null;
                            }
                            PayProto.OrderQueryResponse order = rsp.getOrderQueryResponse();
                            // Succeed posts 9000, while Ing and any other state post 4000; in
                            // every case the activity closes.
                            if (order.getState() == PayProto.PayRechargeState.XXPayRechargeState_Succeed) {
                                event.resultCode = 9000;
                                PayEventBus.getInstance().post(event);
                                PayWebViewActivity.this.finish();

                            } else if (order.getState() == PayProto.PayRechargeState.XXPayRechargeState_Ing) {
                                event.resultCode = 4000;
                                PayEventBus.getInstance().post(event);
                                PayWebViewActivity.this.finish();
                            } else {
                                event.resultCode = 4000;
                                PayEventBus.getInstance().post(event);
                                PayWebViewActivity.this.finish();
                            }
                        } else {
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        checking = false;

                        Logger.log("PayWebViewActivity", "checkRechargeState request fail");

                        if (loadingDialogs[0] != null) {
                            loadingDialogs[0].dismiss();
                            loadingDialogs[0] = null;
                        }

                        // 1001 posts 1004 with a message and always closes. Other codes show a
                        // network toast and close only in browser mode, so the in-app page stays
                        // open.
                        switch (response.resultCode) {
                            case 1001: {
                                ToastUtils.showRes(R.string.gp_user_login_expired_msg);

                                event.resultCode = 1004;
                                event.message = "登录态失效，请重新登录";
                                PayEventBus.getInstance().post(event);

                                PayWebViewActivity.this.finish();
                            }
                            break;
                            default: {
                                ToastUtils.showRes(R.string.gp_game_no_net);
                                if (jumpToSystemBrowser){
                                    PayWebViewActivity.this.finish();
                                }
                            }
                            break;
                        }
                    }

                    @Override
                    public void onProgress(int total, int progress) {
                    }
                });

        // false is handled like a network failure without going through the callback. checking is
        // cleared so that a later resume can retry.
        if (!ret) {
            ToastUtils.showRes(R.string.gp_game_no_net);
            if (jumpToSystemBrowser) {
                finish();
            }
            checking = false;
        }
    }

    /**
     * The title is empty and sharing is off. discountType is stored as WEBVIEW_IS_DISCOUNT and
     * read back in onCreate.
     */
    public static void start(Context context, String url, PayChannelParam payParam,
            boolean jumpToSystemBrowser, int discountType) {
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_use_pre_title", false);
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", false);
        intent.putExtra("pay_channel_base_param", payParam);
        intent.putExtra("WEBVIEW_IS_DISCOUNT", discountType);
        intent.putExtra("IS_JUMP_TO_SYSTEM_BROWSER", jumpToSystemBrowser);


        // A context that is not an activity needs the new-task flag for startActivity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
