/*
 * Places a WeChat order through PayManager as user 10002, runs the blocking pay call on a
 * background thread, and drives the QR page that the call starts. The page is kept open across two
 * poll periods while the order is unpaid. The test then marks the order paid through
 * WalletCommands and expects both the page to finish and the background call to return PAID. The
 * ended array carries the result from the background thread to the test thread.
 */
package com.ll.llgame.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ll.llgame.AppStart;
import com.ll.llgame.module.gp_pay.manager.PayManager;
import com.ll.llgame.module.gp_pay.manager.PayOrder;
import com.ll.llgame.module.gp_pay.manager.PayResult;
import com.ll.llgame.module.gp_pay.manager.PayState;
import com.ll.llgame.module.gp_pay.model.PayParams;
import com.ll.llgame.module.gp_pay.ui.PayQrWebActivity;
import com.ll.stub.server.WalletCommands;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * D4: a WeChat order is paid on the QR page, which polls the order's state every 2 s: it stays
 * open while the billing stand-in answers unpaid, and closes once the order is paid (marked by
 * this test); the pay flow then ends paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayQrWebTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void qrPagePollsUntilTheOrderIsPaid() throws Exception {
        // The test logs in itself. 10002 is also the id later given to markPaid.
        AppStart.login(10002, "key");
        PayParams params = new PayParams();
        params.count = 1;
        params.productName = "30果币";
        params.productDesc = "充值 30果币";
        PayOrder order = new PayOrder(params, 512);
        order.amount = 30;
        // The order must be accepted with RESULT_OK. Its id and pay data are copied onto the order
        // so that the object passed to pay carries the placed order.
        PayResult placed = PayManager.getInstance().requestOrder(order, true, 2);
        assertEquals(PayResult.RESULT_OK, placed.resultCode);
        order.orderId = placed.orderId;
        order.payData = placed.payData;

        PayState[] ended = new PayState[1];
        // pay returns a PayState only when the flow ends, and the test must keep driving the QR
        // page meanwhile, so pay runs on its own thread.
        new Thread(() -> ended[0] = PayManager.getInstance().pay(order)).start();
        Intent[] page = new Intent[1];
        // peek leaves the intent in the queue. The assignment inside the lambda hands the intent
        // out once it is non-null.
        AppStart.await(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
        assertEquals(PayQrWebActivity.class.getName(), page[0].getComponent().getClassName());
        ActivityController<PayQrWebActivity> qr = Robolectric.buildActivity(PayQrWebActivity.class, page[0]).setup();

        // 4.5 s spans two 2 s poll periods, so the page has received the unpaid answer at least
        // twice before this check.
        Thread.sleep(4500);
        assertFalse("unpaid: the page keeps polling", qr.get().isFinishing());

        WalletCommands.markPaid(standIn.server, 10002, placed.orderId);
        AppStart.await(() -> qr.get().isFinishing());
        // After it finishes, the page is taken through pause, stop and destroy, and only then does
        // the test wait for pay to return.
        qr.pause().stop().destroy();
        AppStart.await(() -> ended[0] != null);
        assertEquals(PayState.PAID, ended[0].stateCode);
    }
}
