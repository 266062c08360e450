package com.ll.llgame.module.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ll.llgame.model.UserInfo;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.bill.BillTest;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.stub.server.StandInServer;
import com.proto.data.GiftProto;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UrlConfig;

/**
 * D1: a gift claimed with its row's button shows under my gifts (got tab). MyGiftActivity calls
 * ViewJumpManager, so this runs once it is in the build and is skipped before.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGiftTest {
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

    private static int size(Fragment f) {
        try {
            return (Integer) f.getClass().getMethod("getDataSize").invoke(f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void claimedGiftShowsUnderMyGifts() throws Exception {
        Class<? extends Activity> myGift;
        try {
            myGift = Class.forName("com.ll.llgame.module.gift.view.activity.MyGiftActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("MyGiftActivity is not in the build yet", false);
            return;
        }
        // the gift row's button claims gift 101 (新手礼包)
        GameGiftButton button = new GameGiftButton(RuntimeEnvironment.getApplication());
        button.setGiftInfo(GiftProto.GiftInfo.newBuilder().setId(101).setTitle("新手礼包").setEndTime(1893456000).build());
        assertEquals(GameGiftButton.STATE_GET, stateOf(button));
        button.performClick();
        BillTest.waitFor(() -> stateOf(button) == GameGiftButton.STATE_COPY);

        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(myGift).setup().get();
        Fragment got = activity.getSupportFragmentManager().getFragments().get(0);
        BillTest.waitFor(() -> size(got) == 1);
        Fragment expired = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(expired.getClass().getSimpleName().startsWith("Expired"));
    }

    private static int stateOf(GameGiftButton b) {
        return b.getText().toString().equals(b.getResources().getString(com.ll.llgame.R.string.widgets_gift_copy))
                ? GameGiftButton.STATE_COPY : b.getText().toString().equals(b.getResources().getString(com.ll.llgame.R.string.widgets_gift_get))
                ? GameGiftButton.STATE_GET : 0;
    }
}
