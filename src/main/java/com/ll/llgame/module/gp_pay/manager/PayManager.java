/*
 * A process-wide singleton that also keeps the current pay type, the pay type list and the pay
 * params for the pay screens. requestOrder places an order and returns its id and pay data.
 * createPayOrder turns that result into a PayOrder. pay then opens the pay page, waits for it on a
 * latch and settles the outcome, polling the order when the page gives no clear result. Finally it
 * tells the pay center singleton.
 */
package com.ll.llgame.module.gp_pay.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.game.proto.net.ApiResponse;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.gp_pay.core.PayChannelParam;
import com.ll.llgame.module.gp_pay.core.PayUtils;
import com.ll.llgame.module.gp_pay.core.event.PayEventBus;
import com.ll.llgame.module.gp_pay.core.qr.PayQrParam;
import com.ll.llgame.module.gp_pay.core.web.WebPayParam;
import com.ll.llgame.module.gp_pay.ui.PayQrWebActivity;
import com.ll.llgame.module.gp_pay.ui.PayWebViewActivity;
import com.xxlib.utils.ApplicationUtils;
import com.ll.llgame.module.gp_pay.model.PayParams;
import com.ll.llgame.module.gp_pay.request.PayRequests;
import com.protocol.pb.PayProto;
import com.protocol.pb.RechargeProto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Places an order with the pay center (command 1056/5) and follows its state (1056/7) until it is
 * paid or the polling gives up. Both calls are synchronous: callers run them off the main thread.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    /** How often and how long an order's state is asked for before it counts as not paid. */
    static int pollTimes = 3;
    /**
     * Package-visible and not final, so code in this package can change them. With 3 tries 300 ms
     * apart, a check sleeps about 900 ms in all on top of the three queries.
     */
    static long pollIntervalMs = 300;

    private int payType;
    private final List<RechargeProto.PayType> payTypeList = new ArrayList<>();
    private PayParams payParams;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<RechargeProto.PayType> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<RechargeProto.PayType> list) {
        // Copies into the manager's own list, so later changes to the caller's list do not show
        // here; null leaves the list empty.
        payTypeList.clear();
        if (list != null) {
            payTypeList.addAll(list);
        }
    }

    public PayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    /** Forgets the order in progress (pay params); the pay types stay. */
    public void reset() {
        payParams = null;
    }

    /** Places the order with the pay center; 10000 with the order id, or the center's error. */
    public PayResult requestOrder(PayOrder order, boolean isDiscount, int requestType) {
        PayChannelParam param = new PayChannelParam();
        param.payType = order.payType;
        // Without params the order is for one item, with an empty name and description.
        param.count = order.params != null ? order.params.count : 1;
        param.price = order.amount;
        param.productName = order.params != null ? order.params.productName : "";
        param.description = order.params != null ? order.params.productDesc : "";
        // The user id is the logged-in user's uin, as text.
        param.userId = String.valueOf(UserInfoManager.getUserInfo().getUin());
        // Blocks until the pay center answers or the request gives up.
        ApiResponse response = PayRequests.requestPayCenter(param, isDiscount, requestType);
        PayResult result = new PayResult();
        PayProto.PayCenterMessage msg = response != null && response.data instanceof PayProto.PayCenterMessage
                ? (PayProto.PayCenterMessage) response.data : null;
        // Success needs both a transport OK and a pay center result of 0; if either fails, the
        // error branch runs.
        if (response != null && response.code == ApiResponse.CODE_OK && msg != null && msg.getResult() == 0) {
            result.resultCode = PayResult.RESULT_OK;
            result.orderId = msg.getPaymentResponse().getOrderId();
            result.payData = msg.getPaymentResponse().getPayUrl();
        } else {
            result.resultCode = -1;
            // No response at all is reported as the no-network code. A response with the wrong
            // data keeps its own code and has a null message.
            result.errorCode = response != null ? response.code : ApiResponse.CODE_NO_NET;
            result.errorMsg = msg != null ? msg.getErrMsg() : null;
        }
        return result;
    }

    public PayOrder createPayOrder(int payType, PayParams params, PayResult result, Activity activity,
            int requestType, boolean isDiscount) {
        // Copies the order id, the pay data (the page address) and the request type from
        // requestOrder's result. pay later uses the pay data to choose between the page and plain
        // polling.
        PayOrder order = new PayOrder(params, payType);
        order.orderId = result.orderId;
        order.payData = result.payData;
        order.requestType = requestType;
        return order;
    }

    /**
     * Pays the placed order: with a pay page from the center (payData) the page opens and this
     * waits until it ends (WeChat types: the QR page PayQrWebActivity, which polls the order while
     * open; others: the in-app PayWebViewActivity, which checks the order when the user comes
     * back), then the order's state decides. Paid gives 9000, failed 4000; an order still unpaid
     * after the polling counts as not paid (4000), no answer at all as no network (6002).
     * Blocks: run it off the main thread.
     */
    public PayState pay(PayOrder order) {
        // No pay data means there is no page to open, so the order's state is polled straight
        // away.
        PayState state = order.payData != null && !order.payData.isEmpty() ? payOnPage(order) : followOrder(order);
        // whoever opened the wallet hears how it ended: 0 paid, else the state's code
        com.ll.llgame.module.pay.center.GPPayCenter.getSingleton().notifyPayFinish(
                new com.ll.llgame.module.pay.api.GPPayResult(state.stateCode == PayState.PAID ? 0 : state.stateCode, state.orderId));
        return state;
    }

    /** How long a pay page may stay open before the order is looked at anyway (the order's 15 minutes). */
    static long pageTimeoutMs = 15 * 60 * 1000L;

    private PayState payOnPage(PayOrder order) {
        // Counted down once by whichever page ends: the event bus listener for the web page, or
        // the close callback for the QR page.
        final CountDownLatch ended = new CountDownLatch(1);
        // A one-slot array, because the lambda may capture only effectively final locals. The
        // latch's countDown and await make the value written there visible to this thread.
        final int[] pageResult = {0};
        // Falls back to the application context when the params carry no activity.
        Context context = order.params != null && order.params.activity != null
                ? order.params.activity : ApplicationUtils.getContext();
        PayEventBus.Listener listener = event -> {
            pageResult[0] = event.resultCode;
            ended.countDown();
        };
        // The pages are started on the main thread while this thread waits. Called from the main
        // thread, the post could not run until the wait had ended.
        Handler main = new Handler(Looper.getMainLooper());
        // For example, pay types 131072 and 512 both convert to 2 and open the QR page.
        if (PayUtils.convertPayType(order.payType) == 2) {
            PayQrParam param = new PayQrParam();
            param.url = order.payData;
            param.orderId = order.orderId;
            param.payType = order.payType;
            param.price = order.amount;
            param.requestType = order.requestType;
            // The QR path registers no listener, so pageResult stays 0 and the outcome always
            // comes from polling in the default branch.
            main.post(() -> PayQrWebActivity.start(context, param, ended::countDown));
        } else {
            WebPayParam param = new WebPayParam();
            param.orderId = order.orderId;
            param.payType = order.payType;
            param.price = order.amount;
            // Registered before the page is started, so a result posted at once is not missed.
            PayEventBus.getInstance().register(listener);
            main.post(() -> PayWebViewActivity.start(context, order.payData, param, false, order.requestType));
        }
        try {
            // Returns when the page ends or after pageTimeoutMs. A timeout leaves pageResult at 0,
            // which also falls through to polling.
            ended.await(pageTimeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set. The first sleep in followOrder then throws at once, so
            // polling stops after one query.
            Thread.currentThread().interrupt();
        } finally {
            // Removing a listener that was never registered, as on the QR path, leaves the list
            // unchanged.
            PayEventBus.getInstance().unregister(listener);
        }
        switch (pageResult[0]) {
            case 9000:
                return new PayState(PayState.PAID, order.orderId);
            case 4000:
                return new PayState(PayState.FAILED, order.orderId);
            case 1004:
                // the page found the login expired
                return new PayState(ApiResponse.CODE_NEED_LOGIN, order.orderId);
            default:
                // the QR page closed, or the web page was left (6001): the order's state decides
                return followOrder(order);
        }
    }

    private PayState followOrder(PayOrder order) {
        // Set once any reply carries a pay center message, even a pending one. It decides between
        // failed and no network at the end.
        boolean answered = false;
        for (int i = 0; i < pollTimes; i++) {
            ApiResponse response = PayRequests.queryOrderStateSync(order.orderId, order.requestType);
            if (response != null && response.data instanceof PayProto.PayCenterMessage) {
                answered = true;
                // Only a final success or failure ends the loop early; any other state waits and
                // asks again.
                PayProto.PayRechargeState state = ((PayProto.PayCenterMessage) response.data).getOrderQueryResponse().getState();
                if (state == PayProto.PayRechargeState.XXPayRechargeState_Succeed) {
                    return new PayState(PayState.PAID, order.orderId);
                }
                if (state == PayProto.PayRechargeState.XXpayRechargeState_Failed) {
                    return new PayState(PayState.FAILED, order.orderId);
                }
            }
            try {
                // The sleep also follows the last query, so an unfinished order waits pollTimes ×
                // pollIntervalMs, 900 ms by default.
                Thread.sleep(pollIntervalMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // For example, three pending replies give FAILED, and three empty replies give NO_NET.
        return new PayState(answered ? PayState.FAILED : PayState.NO_NET, order.orderId);
    }
}
