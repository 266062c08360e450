/*
 * Submits a recycle for one account as a logged-in user, then opens an income screen and checks
 * that the income shows. The first test reads the all-income total on ExchangeIncomeActivity,
 * moves its view pager to page 1, and reads the first history row's title. The second test reads
 * the first row of MyIncomeActivity's income list. Each test uses its own user id and account id.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity;
import com.net.proto.AccountProto2;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F5: the income a recycled account brings shows in the summary and the records. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeIncomeActivityTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void summaryAndRecordsShowTheRecycleIncome() throws Exception {
        ExchangeStandInTest.login(901);
        // Only the account id is set on the RecycleInfo. The submit reply is returned by
        // ExchangeStandInTest.call before the activity is built, so the income exists when the
        // screen loads.
        AccountProto2.RecycleInfo info = AccountProto2.RecycleInfo.newBuilder().setAccountId(70002).build();
        ExchangeStandInTest.call(cb -> ExchangeRequests.instance.submitRecycle(info, cb));

        ExchangeIncomeActivity activity = Robolectric.buildActivity(ExchangeIncomeActivity.class).setup().get();
        // Waits until the total view exists and its text is no longer 0; the value checked next is
        // 8.00.
        AppStart.waitMain(() -> activity.findViewById(R.id.tv_all_income) != null
                && !"0".contentEquals(((TextView) activity.findViewById(R.id.tv_all_income)).getText()));
        assertEquals("8.00", ((TextView) activity.findViewById(R.id.tv_all_income)).getText().toString());

        ((ViewPagerCompat) activity.findViewById(R.id.exchange_income_view_pager)).setCurrentItem(1);
        // The history list may not exist right after setCurrentItem, so the wait checks the list,
        // its first child and the title view in turn, any of which may be null.
        AppStart.waitMain(() -> {
            RecyclerView l = activity.findViewById(R.id.fragment_exchange_income_history_rcy_view);
            return l != null && l.getChildCount() > 0
                    && l.getChildAt(0).findViewById(R.id.exchange_income_history_item_title) != null;
        });
        // The list is looked up again because the lambda's local does not escape it.
        RecyclerView list = activity.findViewById(R.id.fragment_exchange_income_history_rcy_view);
        TextView title = list.getChildAt(0).findViewById(R.id.exchange_income_history_item_title);
        assertEquals("回收小号 小号2", title.getText().toString());
    }

    @Test
    public void myIncomeListsTheRecycleIncome() throws Exception {
        ExchangeStandInTest.login(902);
        AccountProto2.RecycleInfo info = AccountProto2.RecycleInfo.newBuilder().setAccountId(70003).build();
        ExchangeStandInTest.call(cb -> ExchangeRequests.instance.submitRecycle(info, cb));
        // Built with no intent extras, and written with a fully qualified name because the class
        // is not imported.
        com.ll.llgame.module.my_income.view.activity.MyIncomeActivity activity = Robolectric.buildActivity(
                com.ll.llgame.module.my_income.view.activity.MyIncomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_income_list);
        // Rows appear only after the asynchronous load binds them, so the wait checks both that a
        // child exists and that it has a title view.
        AppStart.waitMain(() -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.income_record_title) != null);
        assertEquals("回收小号 小号1", ((TextView) list.getChildAt(0).findViewById(R.id.income_record_title))
                .getText().toString());
    }
}
