/*
 * Hosts MineFragment in a bare FragmentActivity and checks what its list shows logged out and
 * logged in, the counts on its user card, and that the card's view holder leaves EventBus once the
 * tab is detached. showMineTab builds a fresh fragment on each call and lays its list out at 1080
 * by 4000 pixels. shows and count lay the list out again on every call, so rows bound after a
 * reply arrives exist when AppStart.await checks them. Login state is kept in UserInfoManager, so
 * setUp clears it and no test starts with an earlier test's login.
 */
package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.account.request.AccountRequest;
import com.ll.llgame.module.account.request.PasswordRequest;
import com.proto.model.AccountProto;

import com.ll.llgame.module.main.view.fragment.MineFragment;
import com.ll.llgame.module.main.view.widget.MineTabViewHolder;
import com.ll.llgame.module.reservation.request.ReservationRequests;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.proto.data.GiftProto;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A5: the Mine tab against the stand-in, logged out (login prompt) and after a registration (the
 * user card shows the nickname, and the counts of what the user holds, refreshed as they change).
 * Skipped while the tab waits on ViewJumpManager.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Before
    public void setUp() throws Exception {
        UserInfoManager.clearUserInfo();
    }

    private static RecyclerView showMineTab() throws Exception {
        Fragment tab = new MineFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Here the visibility hint follows commitNow, so the fragment is already attached with a
        // view when it is marked visible.
        tab.setUserVisibleHint(true);
        RecyclerView list = tab.getView().findViewById(R.id.mine_recycler_view);
        // Without a measure and layout the RecyclerView creates no children, and every lookup by
        // id would find nothing.
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Only laid-out children are searched, each for a view with the id; a view that is missing, is
     * not a TextView or holds other text leaves the result false.
     */
    private static boolean shows(RecyclerView list, int id, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndLoggedInTheNickname() throws Exception {
        RecyclerView list = showMineTab();
        // Logged out, the list shows the login prompt, and the nickname field shows 立即登录 in place
        // of a name.
        AppStart.await(() -> shows(list, R.id.holder_mine_tab_login_prompt, "登录后查看我玩过的游戏"));
        assertTrue(shows(list, R.id.fragment_mine_user_nickname, "立即登录"));

        AccountProto.AccountResponse[] reg = new AccountProto.AccountResponse[1];
        // onFailure does nothing, so a failed registration leaves reg[0] null and the wait below
        // does not end on it.
        AccountRequest.registerAccount("星星", "tabuser", PasswordRequest.cipher("pw1234"), "", "", new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                reg[0] = (AccountProto.AccountResponse) response.data;
            }

            @Override
            public void onFailure(ApiResponse response) {
            }
        });
        AppStart.await(() -> reg[0] != null);
        // Both the login result and the user info are saved before the second showMineTab, so the
        // new fragment is built already logged in.
        UserInfoManager.saveLoginResult(reg[0].getUnityLoginRes(), "tabuser");
        UserInfoManager.saveUserInfo(reg[0].getUserInfo());

        RecyclerView again = showMineTab();
        // A new fragment is shown rather than the first list reused; 星星 is the nickname passed to
        // registerAccount.
        AppStart.await(() -> shows(again, R.id.fragment_mine_user_nickname, "星星"));
        assertEquals("星星", UserInfoManager.getUserInfo().getNickName());

        // The same list that showed 星星 goes back to 立即登录 after logout, without a new fragment
        // being built.
        UserInfoManager.logout();
        AppStart.await(() -> shows(again, R.id.fragment_mine_user_nickname, "立即登录"));
    }

    private static String count(RecyclerView list, int id) {
        layOut(list);
        View card = list.findViewById(id);
        // A card that is not yet bound gives "", which lets callers wait with isEmpty until it
        // appears; a bound card gives the text of its mine_info_num view.
        return card == null ? "" : ((TextView) card.findViewById(R.id.mine_info_num)).getText().toString();
    }

    @Test
    public void theUserCardCountsWhatTheUserHolds() throws Exception {
        // AppStart.send reserves game 12 for the logged-in uin before the tab is shown, so the
        // first counts already include it.
        AppStart.login(100001, "key");
        AppStart.send(cb -> ReservationRequests.requestReserveGame(12, cb));

        RecyclerView list = showMineTab();
        // Once the wallet count shows, the other counts are read directly rather than awaited.
        AppStart.await(() -> !count(list, R.id.mine_wallet).isEmpty());
        // the game reserved and the stand-in's two reserved games now out, as 我的预约 lists them
        assertEquals("3", count(list, R.id.mine_reservation));
        assertEquals("0", count(list, R.id.mine_gift));
        assertEquals("0", count(list, R.id.mine_voucher));
        assertEquals("12.50", count(list, R.id.mine_wallet));

        // a gift taken with a gift row's button counts on the shown card
        GameGiftButton get = new GameGiftButton(list.getContext());
        get.setGiftInfo(GiftProto.GiftInfo.newBuilder().setId(101).build());
        get.performClick();
        AppStart.await(() -> "1".equals(count(list, R.id.mine_gift)));
    }

    @Test
    public void theUserCardLeavesTheBusWhenTheTabViewIsGone() throws Exception {
        RecyclerView list = showMineTab();
        AppStart.await(() -> shows(list, R.id.fragment_mine_user_nickname, "立即登录"));
        // The holder is taken before the detach, while its view is still in the list.
        Object card = list.findContainingViewHolder(list.findViewById(R.id.fragment_mine_user_nickname));
        FragmentActivity host = (FragmentActivity) list.getContext();
        Fragment tab = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // the tab leaves the screen and its view is destroyed
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        assertTrue(card instanceof MineTabViewHolder);
        // After the detach is committed, EventBus's default bus must no longer hold the holder as
        // a subscriber.
        assertFalse(EventBus.getDefault().isRegistered(card));
    }
}
