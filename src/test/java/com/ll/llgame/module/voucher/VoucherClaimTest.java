/*
 * Follows a voucher claim from a game's voucher list to the user's own vouchers, then sends four
 * refused claims straight to the presenter. next builds whichever activity the application last
 * recorded as started, using that same intent, so each screen is reached through its real route.
 * Rows are found by voucher id with row, and statuses are read through VoucherData.getStatus. The
 * list loads asynchronously, so the test waits until id 1105 appears before using it.
 */
package com.ll.llgame.module.voucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * D2: a logged-in user claims a voucher on a game's voucher list (its route), finds it under my
 * vouchers through the success dialog, and gets the refusals' messages.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherClaimTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    /**
     * A class named in the intent that cannot be loaded becomes an AssertionError, so the test
     * fails with the cause attached.
     */
    private static Activity next(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Linear search by voucher id that returns null when no row has it; the waits rely on that
     * null.
     */
    private static VoucherData row(c_2<?, ?> adapter, long id) {
        for (Object o : adapter.getData()) {
            if (o instanceof VoucherData && ((VoucherData) o).getVoucher().getId() == id) {
                return (VoucherData) o;
            }
        }
        return null;
    }

    @Test
    public void claimShowsUnderMyVouchersAndRefusalsTellWhy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewJumpManager.openGameVoucher(app, 11, "星际远征", "com.example.starfleet");
        GameVoucherActivity game = (GameVoucherActivity) next(app);
        RecyclerView list = game.getList().getRecyclerView();
        c_2<?, ?> rows = game.getList().getAdapter();
        AppStart.await(() -> row(rows, 1105) != null);
        assertEquals(0, VoucherData.getStatus(row(rows, 1101)));

        // the claim button of 星际远征10元代金券
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int at = rows.getData().indexOf(row(rows, 1101)) + rows.headerRows();
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_holder_voucher_btn_type).performClick();
        // The claim's result arrives asynchronously; the row's status changing from 0 to 2 marks
        // the claim as done before the dialog is used.
        AppStart.await(() -> VoucherData.getStatus(row(rows, 1101)) == 2);
        // the success dialog's left button opens my vouchers
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_cancel).performClick();
        MyVoucherActivity mine = (MyVoucherActivity) next(app);
        AppStart.await(() -> row(mine.getList().getAdapter(), 1101) != null);
        // The same voucher listed under my vouchers carries status 6, not the 2 it has on the
        // game's list.
        assertEquals(6, VoucherData.getStatus(row(mine.getList().getAdapter(), 1101)));

        // refused claims: already got, none left (another user took the last), expired, VIP 3 needed (user VIP 1)
        long[] ids = {1101, 1105, 1103, 1104};
        String[] texts = {"您已经领取过了哦~", "来晚了，代金券被抢光了哦~", "该代金券已经过期了~", "您的VIP等级不够哦~"};
        for (int i = 0; i < ids.length; i++) {
            // Resetting toasts first makes the non-null wait see only the toast from this claim.
            ShadowToast.reset();
            game.getPresenter().receiveVoucher(row(rows, ids[i]));
            AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
