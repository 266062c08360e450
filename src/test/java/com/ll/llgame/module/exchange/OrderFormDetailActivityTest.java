/*
 * Checks an unpaid order's detail page: paying is answered as unpaid, and cancelling fails the
 * order. The order id comes from querying goods 30003 through ExchangeRequests, reusing
 * ExchangeStandInTest's login and call. A title search before and after cancelling shows the goods
 * move from 0 listings to 1.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** F5: an unpaid purchase: the billing stand-in answers unpaid; cancelling puts the goods back on sale. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormDetailActivityTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void payIsAnsweredUnpaidAndCancelReleasesTheGoods() throws Exception {
        ExchangeStandInTest.login(1201);
        long orderId = ExchangeStandInTest.call(cb -> ExchangeRequests.queryById(30003, cb))
                .getOrderListRes().getOrders(0).getOrderId();
        // While the order holds the goods, a search for their title lists nothing.
        assertEquals(0, ExchangeStandInTest.call(cb -> ExchangeRequests.submitSale(0, 15, 0, "法师小号", cb))
                .getData().getListCount());

        // The order number travels as a String extra, not a long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderFormDetailActivity.class)
                .putExtra("INTENT_KEY_ORDER_NUM", String.valueOf(orderId));
        OrderFormDetailActivity activity = Robolectric.buildActivity(OrderFormDetailActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.order_detail_state);
        AppStart.waitMain(() -> state.getText().length() > 0);
        assertEquals("支付中", state.getText().toString());

        TextView countDown = activity.findViewById(R.id.buy_account_count_down_text);
        // A countdown beginning with 14 minutes means under 15 minutes of payment time remain.
        assertTrue(countDown.getText().toString().startsWith("剩余支付时间 14:"));
        activity.findViewById(R.id.buy_account_view).performClick();
        // The toast comes from an asynchronous reply, so it is awaited before being asserted.
        AppStart.waitMain(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());

        // Cancelling turns the state to the failed text, after which the buy button reads expired
        // and a click toasts a timeout instead of paying.
        activity.findViewById(R.id.order_detail_cancel).performClick();
        AppStart.waitMain(() -> "交易失败".contentEquals(state.getText()));
        assertEquals("交易失败", state.getText().toString());
        assertEquals("已过期", ((TextView) activity.findViewById(R.id.buy_account_btn)).getText().toString());
        activity.findViewById(R.id.buy_account_view).performClick();
        assertEquals("订单已超时", ShadowToast.getTextOfLatestToast());
        // The same search as before now finds one listing, so the cancel returned the goods to
        // sale.
        assertEquals(1, ExchangeStandInTest.call(cb -> ExchangeRequests.submitSale(0, 15, 0, "法师小号", cb))
                .getData().getListCount());
    }
}
