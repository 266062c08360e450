/*
 * Logs in with id 90001, opens ExchangeRecordActivity at tab 1 through ViewJumpManager, and finds
 * the CounterOfferFragment's list. On the first row it opens the change-price dialog. A too-low
 * price must keep the dialog open with an error line, and the input must refuse a seventh integer
 * digit and a third decimal digit. It then submits 160.50 and waits for the row's price to update,
 * and finally cancels the sale through a confirm dialog and waits for the row's state text to
 * change.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.exchange.view.account.CounterOfferFragment;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F5: on the seller's records page the change-price form checks its digits, then the goods are taken off sale. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeSalePresenterTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /**
     * Lays the list out at 1080 by 4000 on every call so that bound rows exist as children, and
     * always reads row 0. It returns null while the list is empty, so await keeps polling.
     */
    private static TextView shown(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(id);
    }

    @Test
    public void changePriceFormChecksDigitsThenCancelSale() throws Exception {
        ExchangeStandInTest.login(90001);
        ViewJumpManager.openExchangeRecordTab(1);
        // The records page is built from the intent that ViewJumpManager queued, so the tab extra
        // it set reaches the activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class, started).setup().get();
        RecyclerView list = null;
        // The list is taken from the CounterOfferFragment among the attached fragments; if there
        // is none, list stays null.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof CounterOfferFragment) {
                list = f.getView().findViewById(R.id.fragment_exchange_record_rcy_view);
            }
        }
        // Copied into an effectively final local so the lambdas below can use it.
        RecyclerView sales = list;
        AppStart.await(() -> shown(sales, R.id.record_item_btn_change_price) != null);
        shown(sales, R.id.record_item_btn_change_price).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        EditText price = form.findViewById(R.id.input_text_dialog_view_edt);
        // A price of 5 is below the minimum: confirm must leave the dialog showing and put the
        // error in the dialog's own TextView instead of a toast.
        price.setText("5");
        form.findViewById(R.id.common_dialog_confirm).performClick();
        assertTrue(form.isShowing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.input_text_dialog_view_tv).getVisibility());
        assertEquals("售价不能低于6元", ((TextView) form.findViewById(R.id.input_text_dialog_view_tv)).getText().toString());
        // Six digits set, then a seventh appended, leaves the text unchanged, so the field holds
        // at most six integer digits. In the same way, 160.50 refuses a third decimal digit.
        price.setText("123456");
        price.append("7");
        assertEquals("123456", price.getText().toString());
        price.setText("160.50");
        price.append("1");
        assertEquals("160.50", price.getText().toString());
        // Confirming the valid 160.50 sends the change; the success toast and the row's new price
        // both arrive asynchronously, hence two waits.
        form.findViewById(R.id.common_dialog_confirm).performClick();
        AppStart.await(() -> "改价成功".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.await(() -> "¥160.50".equals(shown(sales, R.id.record_item_price).getText().toString()));

        // Cancelling the sale also asks for confirmation in the latest dialog; the row's state
        // text changes only after the reply is handled.
        shown(sales, R.id.record_item_btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        AppStart.await(() -> "取消出售成功，该小号现在可以登录了哦~".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.await(() -> "已下架".equals(shown(sales, R.id.record_item_order_state).getText().toString()));
    }
}
