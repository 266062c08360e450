/*
 * Walks a seller through the sell flow. The seller picks the first game on AccountForSaleActivity,
 * taps an account's sell button and agrees to the notice. The AccountInfoActivity form then
 * rejects a missing title and a low price before accepting the listing. A verification code
 * finishes both the code page and the form and opens the commit success page. Finally a second
 * user searches by title and finds the listing. setUp logs in user 1101 with a phone number before
 * each test.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.view.widget.GameInputView;
import com.ll.llgame.view.widget.InfoInputWidget;
import com.net.proto.ApiProto.ApiErrorBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * F3: a seller picks an account to sell and agrees to the notice; the account info form refuses its
 * bad inputs; a valid form and code put the account on sale and show the commit success page.
 */
@RunWith(RobolectricTestRunner.class)
public class SellAccountFlowTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Before
    public void setUp() throws Exception {
        UserInfo seller = AppStart.login(1101, "k");
        seller.setPhoneNum("13900001111");
        UserInfoManager.saveUserInfo(seller);
    }

    /**
     * Lays the list out at 1080x4000 and returns it so calls chain; it is repeated on each poll
     * because tapping a game changes the rows.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void formChecksThenCodeThenAnotherUserFindsTheAccount() throws Exception {
        // 出售账号: open a game's accounts, sell one, agree to the seller's notice
        AccountForSaleActivity sale = Robolectric.buildActivity(AccountForSaleActivity.class).setup().get();
        RecyclerView games = sale.findViewById(R.id.account_for_sale_recycler_view);
        games.measure(0, 0);
        // More than one item and a clickable first child means the game rows have loaded and can
        // take a tap.
        AppStart.await(() -> games.getAdapter().getItemCount() > 1 && layout(games).getChildAt(0).isClickable());
        layout(games).getChildAt(0).performClick();
        AppStart.await(() -> layout(games).findViewById(R.id.child_sell_btn) != null);
        // The sell button is searched anywhere in the list, since it appears only after the game's
        // accounts have been revealed.
        layout(games).findViewById(R.id.child_sell_btn).performClick();
        sale.findViewById(R.id.sellers_notice_agree).performClick();
        // Agreeing to the notice starts the form from the application context, so its intent is
        // taken from the application's queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountInfoActivity form = Robolectric.buildActivity(AccountInfoActivity.class, intent).setup().get();
        InfoInputWidget title = form.findViewById(R.id.input_account_info_title);
        InfoInputWidget serverName = form.findViewById(R.id.input_account_info_server);
        InfoInputWidget price = form.findViewById(R.id.input_account_info_price);

        // With every field empty, the title check fires first.
        form.findViewById(R.id.input_account_info_commit).performClick();
        assertEquals("请输入商品标题", ShadowToast.getTextOfLatestToast());
        title.setText("幻想三国 赵云满星号");
        serverName.setText("二区 长安");
        // A price of 5.5 is refused by the minimum of 6.
        price.setText("5.5");
        form.findViewById(R.id.input_account_info_commit).performClick();
        assertEquals("售价不能低于6元", ShadowToast.getTextOfLatestToast());

        price.setText("88");
        form.findViewById(R.id.input_account_info_commit).performClick();
        // The code page is started by the form itself, so its intent comes from the form's shadow.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull(next);
        AccountExchangeVerifyCodeActivity verify =
                Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class, next).setup().get();
        ((GameInputView) verify.findViewById(R.id.verify_code_verified_code)).setText("2468");
        verify.findViewById(R.id.verify_code_confirm).performClick();
        AppStart.waitMain(verify::isFinishing);
        assertTrue(verify.isFinishing());
        // A confirmed code finishes the code page and also the form behind it.
        assertTrue(form.isFinishing());
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountCommitSuccessActivity.class.getName(), success.getComponent().getClassName());
        Robolectric.buildActivity(AccountCommitSuccessActivity.class, success).setup();

        // User 1102 searches for part of the title.
        ExchangeStandInTest.login(1102);
        ApiErrorBody found = ExchangeStandInTest.call(cb -> ExchangeRequests.submitSale(0, 15, 0, "赵云", cb));
        assertEquals(1, found.getData().getListCount());
        // The 88 entered on the form comes back as 8800, a hundredfold.
        assertEquals(8800, found.getData().getList(0).getPrice());
    }
}
