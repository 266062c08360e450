/*
 * Drives BillActivity under Robolectric and checks its first fragment, a BaseRecordFragment,
 * against the rows the StandIn rule serves. One test waits for two rows and checks that the title
 * bar's right text is visible. It then clicks that text, confirms the dialog, and waits for the
 * text to hide and the rows to drop to zero. The other test asks the list adapter's paging object
 * directly for page 1 of size 15, and expects one row: the order after the two already shown.
 */
package com.ll.llgame.module.bill;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.bill.view.fragment.BaseRecordFragment;
import com.ll.llgame.module.bill.view.item.BillRechargeItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** D5: the bill lists the user's recharge records and clears them after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /**
     * JUnit builds this rule fresh for each test, and both tests expect exactly two recharge rows
     * on the first load.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    @Test
    public void billListsAndClearsRechargeRecords() throws Exception {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        // Fragment index 0 is taken as the recharge tab; if the first attached fragment is of
        // another type, the cast throws ClassCastException.
        BaseRecordFragment recharge = (BaseRecordFragment) bill.getSupportFragmentManager().getFragments().get(0);
        // Loading is asynchronous, so the count must reach 2 before the clear text's visibility
        // says anything.
        AppStart.await(() -> recharge.getDataSize() == 2);
        View clear = bill.findViewById(R.id.widgets_title_bar_right_text);
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        // The click only opens a confirmation; pressing the latest dialog's confirm button is what
        // starts the clear.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        // Both the hidden clear text and the empty list arrive asynchronously, so each is waited
        // for rather than asserted.
        AppStart.await(() -> clear.getVisibility() != View.VISIBLE);
        AppStart.await(() -> recharge.getDataSize() == 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nextRechargePageStartsAfterTheRowsLoaded() throws Exception {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        BaseRecordFragment recharge = (BaseRecordFragment) bill.getSupportFragmentManager().getFragments().get(0);
        // The first load must finish so that the manual request below is the follow-up page and
        // not the first one.
        AppStart.await(() -> recharge.getDataSize() == 2);
        RecyclerView list = recharge.getView().findViewById(R.id.fragment_common_list);
        // The adapter is cast to c_2 and the result of y() to f_2 so that onRequestData can be
        // called directly with page 1 and size 15. The callback's one-argument a collects the
        // delivered rows into page, and the no-argument a does nothing.
        List<Object> page = new ArrayList<>();
        ((com.chad.library.a.a.f_2<Object>) ((com.chad.library.a.a.c_2<?, ?>) list.getAdapter()).y())
                .onRequestData(1, 15, new com.chad.library.a.a.e_2<Object>() {
                    @Override
                    public void a(List<?> items) {
                        page.addAll(items);
                    }

                    @Override
                    public void a() {
                    }
                });
        // A page size of 15 yet a single row, R1002, shows that page 1 begins after the two rows
        // already loaded and does not repeat them.
        AppStart.await(() -> !page.isEmpty());
        assertEquals(1, page.size());
        assertEquals("R1002", ((BillRechargeItem) page.get(0)).getRechargeLog().getOrderId());
    }
}
