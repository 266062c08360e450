package com.ll.llgame.module.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.bill.view.fragment.BaseRecordFragment;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.config.UrlConfig;

/** D5: the bill lists the user's recharge records and clears them after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
        UserInfo user = new UserInfo();
        user.setUin(10001);
        user.setLoginKey("key");
        UserInfoManager.saveUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
        UserInfoManager.clearUserInfo();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void billListsAndClearsRechargeRecords() throws Exception {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        BaseRecordFragment recharge = (BaseRecordFragment) bill.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> recharge.getDataSize() == 2);
        View clear = bill.findViewById(R.id.widgets_title_bar_right_text);
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        waitFor(() -> clear.getVisibility() != View.VISIBLE);
        waitFor(() -> recharge.getDataSize() == 0);
    }
}
