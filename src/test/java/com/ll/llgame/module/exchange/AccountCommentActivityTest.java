/*
 * Logs in through ExchangeStandInTest, reads the first order id returned by queryById(30002), and
 * opens AccountCommentActivity with that id as a String extra. Choosing the not-good option and
 * committing without a reason must show a toast and keep the page open. Once a reason is typed,
 * commit finishes the page, and queryGoodsList(0, 15) then reports comment state 2 on its first
 * order.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** F5: rating a bought account; "not good" needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class AccountCommentActivityTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void notGoodWithoutAReasonIsRefusedWithAReasonTheOrderIsRated() throws Exception {
        ExchangeStandInTest.login(801);
        // ExchangeStandInTest.call returns the reply of a callback-style request. The order id is
        // read as a long but passed as a String extra, which is the form the activity is given.
        long order = ExchangeStandInTest.call(cb -> ExchangeRequests.queryById(30002, cb))
                .getOrderListRes().getOrders(0).getOrderId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountCommentActivity.class)
                .putExtra("INTENT_KEY_OF_ORDER_NUM", String.valueOf(order));
        AccountCommentActivity activity = Robolectric.buildActivity(AccountCommentActivity.class, intent).setup().get();

        activity.findViewById(R.id.account_comment_not_good_radio_btn).performClick();
        activity.findViewById(R.id.account_comment_commit).performClick();
        // The refusal is asserted immediately after the click with no wait, so the toast must
        // appear on the calling thread before any request is sent.
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.account_comment_content)).setText("描述与实际不符");
        activity.findViewById(R.id.account_comment_commit).performClick();
        // A successful commit finishes the page asynchronously; waitMain holds until isFinishing
        // is true, so the assertTrue after it only restates that.
        AppStart.waitMain(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The rating is read from the first order in queryGoodsList, so this relies on that list
        // putting the rated order first.
        assertEquals(2, ExchangeStandInTest.call(cb -> ExchangeRequests.queryGoodsList(0, 15, cb))
                .getOrderListRes().getOrders(0).getCommentState());
    }
}
