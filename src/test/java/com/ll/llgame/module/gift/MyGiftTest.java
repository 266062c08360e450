/*
 * Checks the gift flow across two pages against the server set up by the AppStart.StandIn rule for
 * user 10001. A gift claimed on GameGiftActivity must then appear on the got tab of a freshly
 * opened MyGiftActivity. The second test writes claims straight into the server's stored data,
 * then checks the title-bar action after the user has switched tabs. List sizes are read from the
 * fragments by reflection, and button states from the button text.
 */
package com.ll.llgame.module.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;

import com.ll.llgame.module.gift.view.activity.GameGiftActivity;
import com.ll.llgame.module.gift.view.activity.MyGiftActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * D1: a gift claimed with its row's button on the game's gift page shows under my gifts (got tab).
 */
@RunWith(RobolectricTestRunner.class)
public class MyGiftTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    private static int size(Fragment f) {
        try {
            // getMethod finds only public methods, so each fragment checked must have a public
            // getDataSize; any reflection failure becomes an AssertionError that fails the test.
            return (Integer) f.getClass().getMethod("getDataSize").invoke(f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void claimedGiftShowsUnderMyGifts() throws Exception {
        // the game's gift page (normal tab) lists 新手礼包; its row button claims the code
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameGiftActivity.class)
                .putExtra("INTENT_KEY_PKG_NAME", "com.example.starfleet").putExtra("INTENT_KEY_GAME_NAME", "星际远征")
                .putExtra("INTENT_GIFT_TYPE", 0);
        FragmentActivity gifts = (FragmentActivity) Robolectric.buildActivity(GameGiftActivity.class, intent).setup().get();
        Fragment normal = gifts.getSupportFragmentManager().getFragments().get(0);
        AppStart.await(() -> size(normal) == 1);
        RecyclerView list = normal.getView().findViewById(R.id.fragment_common_list);
        // measure(0, 0) passes zero specs, UNSPECIFIED mode with size 0, and the layout that
        // follows gives the list 1000 by 2000 pixels so its first row is created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        GameGiftButton button = list.getChildAt(0).findViewById(R.id.one_game_gift_btn);
        assertEquals(GameGiftButton.STATE_GET, stateOf(button));
        button.performClick();
        // The claim counts as done once the button text switches from the get label to the copy
        // label.
        AppStart.await(() -> stateOf(button) == GameGiftButton.STATE_COPY);

        FragmentActivity mine = (FragmentActivity) Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        Fragment got = mine.getSupportFragmentManager().getFragments().get(0);
        // A new MyGiftActivity loads its own lists, so one entry on the got tab shows the claim
        // was kept.
        AppStart.await(() -> size(got) == 1);
        Fragment expired = mine.getSupportFragmentManager().getFragments().get(1);
        assertTrue(expired.getClass().getSimpleName().startsWith("Expired"));
    }

    /** The expired tab's first page answering after the user went back to the got tab leaves 一键清除 hidden. */
    @Test
    public void expiredGiftsLoadedAfterLeavingTheirTabKeepTheClearButtonHidden() throws Exception {
        java.util.Map<Long, String> got = new java.util.LinkedHashMap<>();
        got.put(103L, "OLD-10001-103");
        // Gift 103 and its code are stored under this user's key before the page loads;
        // LinkedHashMap keeps insertion order.
        standIn.server.written().put("gift_got:10001", got);
        FragmentActivity mine = (FragmentActivity) Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = mine.findViewById(R.id.activity_common_view_pager);
        // Switching to the expired tab and straight back without smooth scroll starts its load
        // while the got tab ends up current.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        Fragment expired = mine.getSupportFragmentManager().getFragments().get(1);
        AppStart.await(() -> size(expired) == 1);
        // Idling runs any UI work queued by the expired tab's reply before the title-bar text is
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, mine.findViewById(R.id.widgets_title_bar_right_text).getVisibility());
    }

    private static int stateOf(GameGiftButton b) {
        // Compares the text with the copy and get string resources; any other text maps to 0,
        // which matches neither state.
        return b.getText().toString().equals(b.getResources().getString(com.ll.llgame.R.string.widgets_gift_copy))
                ? GameGiftButton.STATE_COPY : b.getText().toString().equals(b.getResources().getString(com.ll.llgame.R.string.widgets_gift_get))
                ? GameGiftButton.STATE_GET : 0;
    }
}
