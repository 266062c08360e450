package com.ll.llgame.module.bill;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.bill.view.fragment.BaseRecordFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** D5: the bill lists the user's recharge records and clears them after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    @Test
    public void billListsAndClearsRechargeRecords() throws Exception {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        BaseRecordFragment recharge = (BaseRecordFragment) bill.getSupportFragmentManager().getFragments().get(0);
        AppStart.await(() -> recharge.getDataSize() == 2);
        View clear = bill.findViewById(R.id.widgets_title_bar_right_text);
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        AppStart.await(() -> clear.getVisibility() != View.VISIBLE);
        AppStart.await(() -> recharge.getDataSize() == 0);
    }
}
