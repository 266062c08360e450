/*
 * Shows a QR payment page in a web view and polls the order state until the order ends. start
 * keeps the close listener in a static field and passes the PayQrParam as an extra. onCreate reads
 * the extra and starts PollThread, which calls isPaying every two seconds and finishes the
 * activity once it returns false. onDestroy stops the loop, notifies the listener and clears it.
 */
package com.ll.llgame.module.gp_pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ll.llgame.module.gp_pay.core.qr.PayQrParam;
import com.ll.llgame.module.gp_pay.request.PayRequests;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.protocol.pb.PayProto;
import com.game.proto.net.ApiResponse;
import com.xxlib.utils.ThreadUtils;
import com.xxlib.utils.ToastUtils;

public class PayQrWebActivity extends SimpleWebViewActivity {

    /**
     * Called from onDestroy, whatever closed the page: a poll result, a web callback or the user.
     */
    public interface OnCloseListener {

        public void onClose();
    }

    private class PollThread extends Thread {

        @Override
        public void run() {
            super.run();

            // finished is read only at the top of each pass, so a pass that is already past this
            // check still sleeps and runs its query.
            while (!finished) {

                ThreadUtils.sleep(2 * 1000);

                // The synchronous query runs on this thread. false (order ended, or code 1001)
                // closes the page.
                if (!isPaying()) {
                    finish();
                    break;
                }
            }

        }

    }

    private PollThread poller = new PollThread();
    private PayQrParam rechargeParam;
    /**
     * Static so it reaches the new instance. A second start before the first page closes replaces
     * it.
     */
    private static OnCloseListener closeListener;

    public static void start(Context context, PayQrParam param, OnCloseListener listener) {

        closeListener = listener;

        Intent intent = new Intent(context, PayQrWebActivity.class);
        intent.putExtra("webview_url", param.url);
        intent.putExtra("WEBVIEW_IS_RECHARGE", param);

        // A context that is not an activity has no task to join, so startActivity needs the
        // new-task flag.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the parameter the page still shows, but polling never starts, since
        // rechargeParam stays null.
        if (!getIntent().hasExtra("WEBVIEW_IS_RECHARGE")) {
            ToastUtils.show("payParam no invaild");
            return;
        }

        rechargeParam = (PayQrParam) getIntent().getSerializableExtra("WEBVIEW_IS_RECHARGE");

        poller.start();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the interrupt so the loop exits at its next check.
        finished = true;
        try {
            poller.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (closeListener != null) {
            closeListener.onClose();
        }

        // Cleared so the listener fires at most once and is not kept after close.
        closeListener = null;
    }

    private boolean finished;

    @Override
    public void onCallback(String callBackObject) {
        super.onCallback(callBackObject);
        // Any page callback closes the activity, which leads to onDestroy and the close listener.
        finish();

    }

    // 返回 true 表示订单仍未结束，需要继续轮询
    private boolean isPaying() {

        ApiResponse response = PayRequests
                .queryOrderStateSync(rechargeParam.orderId, rechargeParam.requestType);

        switch (response.resultCode) {
            case 1000: {
                PayProto.PayCenterMessage rsp = (PayProto.PayCenterMessage) response.result;
                // A null or failed message counts as still paying, so polling continues.
                if (rsp == null || rsp.getResult() != 0) {
                    return true;
                }

                PayProto.OrderQueryResponse order = rsp.getOrderQueryResponse();
                // Only Succeed and Failed end polling; any other state, such as Ing, keeps it
                // going.
                return order.getState() != PayProto.PayRechargeState.XXPayRechargeState_Succeed
                        && order.getState() != PayProto.PayRechargeState.XXpayRechargeState_Failed;

            }
            case 1001: {
                return false;
            }
            // Every code other than 1000 and 1001 keeps polling.
            default: {
                return true;
            }
        }
    }
}
