/*
 * Walks the account exchange under Robolectric. One test searches, opens the sort popup, picks its
 * fourth entry and waits for a different first result, then resets the shared
 * AccountExchangeSortManager. The other test logs in as a buyer, searches, opens the single
 * result's detail, and sends counter-offers that are refused, then accepted. It then switches to
 * the seller to find that offer in ExchangeRecordActivity's CounterOfferFragment list, switches
 * back, chooses a pay method and expects an unpaid toast. The helpers lay a list out at a fixed
 * size before reading rows, and take started activities from the application shadow's queue.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.exchange.view.account.CounterOfferFragment;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * F1/F2/F5: a buyer finds an account by the exchange search, opens its detail, makes a
 * counter-offer (the form refuses too low and too high prices) that the seller sees among the
 * goods' counter-offers, then buys it: the billing stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyAccountFlowTest {
    /**
     * Both tests start from this rule; the sort choice made in the first test is kept unless reset
     * in its finally block.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    private static void buyer() {
        // Besides logging in, the buyer gets a phone number saved through UserInfoManager; buyer()
        // is called again later to restore that state after switching to the seller.
        UserInfo user = AppStart.login(1301, "k");
        user.setPhoneNum("13900001301");
        UserInfoManager.saveUserInfo(user);
    }

    /** The activity the app started last, built and shown. */
    private static <T extends Activity> T next(Class<T> c) throws Exception {
        // A one-element array lets the lambda store the peeked intent, since a lambda can capture
        // only effectively final locals.
        Intent[] started = new Intent[1];
        // peek leaves the intent queued, so polling continues until the next queued start is of
        // class c; a start of another class at the head makes it wait, not skip.
        AppStart.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && c.getName().equals(started[0].getComponent().getClassName()));
        // The matched intent is removed only after the wait, so a later call to next does not see
        // it again.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(c, started[0]).setup().get();
    }

    private static View child(RecyclerView list, int position, int id) {
        // Measure and layout run on every call so that rows bound since the last call exist as
        // children; a position with no child gives null instead of throwing.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = list.getChildAt(position);
        return row == null ? null : row.findViewById(id);
    }

    /** The first shown view with the id among the list's rows. */
    private static View shownChild(RecyclerView list, int id) {
        // A null adapter returns null without looping; each step calls child, which lays the list
        // out again.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View v = child(list, i, id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }

    /** The first list inside root (the search result item holds a list under its own id). */
    private static RecyclerView list(View root) {
        // Searches depth first, the root itself and then each child's subtree in order, so the
        // first RecyclerView found is returned; a view that is not a ViewGroup returns null.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void offer(String price) {
        // Always acts on the most recent dialog, so the counter-offer dialog must be the latest
        // one shown each time a price is entered and confirmed.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.counter_offer_edit)).setText(price);
        d.findViewById(R.id.common_dialog_confirm).performClick();
    }

    private static String firstTitle(RecyclerView list) {
        // Returns null while row 0 is not laid out, so await keeps polling instead of failing.
        View title = child(list, 0, R.id.goods_title);
        return title == null ? null : ((TextView) title).getText().toString();
    }

    @Test
    public void aSortChoiceReloadsTheSearchResults() throws Exception {
        ViewJumpManager.openAccountExchangeSearch(null, "test");
        AccountExchangeSearchMainActivity search = next(AccountExchangeSearchMainActivity.class);
        ((EditText) search.findViewById(R.id.search_input_edit)).setText("星海");
        search.findViewById(R.id.search_top_bar_search_btn).performClick();
        RecyclerView results = list(search.findViewById(R.id.search_result_list));
        AppStart.await(() -> "星海传说 法师小号".equals(firstTitle(results)));
        // Opens the sort popup; child 3 of its content view is the entry checked and then clicked.
        search.findViewById(R.id.holder_sort_title_type).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("价格从高到低", ((TextView) menu.getChildAt(3)).getText().toString());
        menu.getChildAt(3).performClick();
        // The sort choice lives in the AccountExchangeSortManager singleton, so it is reset even
        // when the wait fails, leaving later tests on the default order.
        try {
            AppStart.await(() -> "星海传说 满级战士 全套装备".equals(firstTitle(results)));
        } finally {
            AccountExchangeSortManager.getInstance().reset();
        }
    }

    @Test
    public void searchDetailCounterOfferThenBuyUnpaid() throws Exception {
        // The buyer logs in before the search so that the detail page and the counter-offers act
        // as this user.
        buyer();
        ViewJumpManager.openAccountExchangeSearch(null, "test");
        AccountExchangeSearchMainActivity search = next(AccountExchangeSearchMainActivity.class);
        ((EditText) search.findViewById(R.id.search_input_edit)).setText("武将");
        search.findViewById(R.id.search_top_bar_search_btn).performClick();
        RecyclerView results = list(search.findViewById(R.id.search_result_list));
        // Exactly one result is required before row 0 is read and clicked.
        AppStart.await(() -> results.getAdapter() != null && ((c_2<?, ?>) results.getAdapter()).o().size() == 1);
        assertEquals("幻想三国 五星武将号", ((TextView) child(results, 0, R.id.goods_title)).getText().toString());
        results.getChildAt(0).performClick();

        AccountDetailActivity detail = next(AccountDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.account_detail_recycler_view);
        // Waits until the detail adapter holds more than three rows, then takes the counter-offer
        // button from row 0.
        AppStart.await(() -> rows.getAdapter().getItemCount() > 3);
        child(rows, 0, R.id.account_detail_counter_offer).performClick();
        // Three prices go into the same dialog in turn. 5 is refused as too low, 200 as not below
        // the current price, and 150 is accepted. The two refusals are asserted at once; the
        // acceptance is awaited because it needs a reply.
        offer("5");
        assertEquals("还价金额不得低于6元", ShadowToast.getTextOfLatestToast());
        offer("200");
        assertEquals("还价金额必须小于当前售价", ShadowToast.getTextOfLatestToast());
        offer("150");
        AppStart.await(() -> "还价已提交，卖家降价后将通知您".equals(ShadowToast.getTextOfLatestToast()));

        // Switches to the seller so that the records page lists this seller's goods together with
        // the new counter-offer.
        AppStart.login(90001, "s");
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent().putExtra("TAB_POSITION", 1)).setup().get();
        RecyclerView sales = null;
        // Tab position 1 is passed as the extra; the list is taken from the CounterOfferFragment
        // among the attached fragments, and the last match wins.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof CounterOfferFragment) {
                sales = f.getView().findViewById(R.id.fragment_exchange_record_rcy_view);
            }
        }
        // Copied into an effectively final local so the lambda below can use it.
        RecyclerView saleList = sales;
        View[] counted = new View[1];
        // Polls for the first visible counter-offer text among the rows; the array carries the
        // found view out of the lambda.
        AppStart.await(() -> (counted[0] = shownChild(saleList, R.id.record_item_counter_offer_text)) != null);
        counted[0].performClick();
        RecyclerView offers = ShadowDialog.getLatestDialog().findViewById(R.id.counter_offer_list_recycle);
        AppStart.await(() -> offers.getAdapter().getItemCount() == 1);
        // The 150 offer entered above must be the only entry, shown with two decimals.
        assertEquals("还价 ¥150.00", ((TextView) child(offers, 0, R.id.counter_offer_list_item_price)).getText().toString());

        // Logs the buyer back in before buying, since the seller is logged in at this point.
        buyer();
        detail.findViewById(R.id.tv_account_detail_bottom_button).performClick();
        detail.findViewById(R.id.buyers_notice_agree).performClick();
        PayAccountActivity pay = next(PayAccountActivity.class);
        pay.findViewById(R.id.pay_account_pay).performClick();
        // Paying with no method chosen is refused at once with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Row 1 of the pay-method list holds the account_pay_method_alipay_view that is clicked to
        // choose a method.
        child(pay.findViewById(R.id.pay_account_list), 1, R.id.account_pay_method_alipay_view).performClick();
        pay.findViewById(R.id.pay_account_pay).performClick();
        // The flow ends when the pay request's reply produces the unpaid toast; no payment is
        // completed.
        AppStart.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }
}
