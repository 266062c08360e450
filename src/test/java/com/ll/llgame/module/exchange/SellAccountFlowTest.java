package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.view.widget.GameInputView;
import com.ll.llgame.view.widget.InfoInputWidget;
import com.net.proto.ApiProto.ApiErrorBody;
import com.proto.model.AccountProto;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** F3: the account info form refuses its bad inputs; a valid form and code put the account on sale. */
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

    @Test
    public void formChecksThenCodeThenAnotherUserFindsTheAccount() throws Exception {
        AccountProto.GameUinInfo uin = AccountProto.GameUinInfo.newBuilder().setUin(88).setAccountName("小号8")
                .setGameId(103).setRealCharge(300).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity.class)
                .putExtra(AccountInfoActivity.KEY_GAME_UIN, uin.toByteArray());
        AccountInfoActivity form = Robolectric.buildActivity(AccountInfoActivity.class, intent).setup().get();
        InfoInputWidget title = form.findViewById(R.id.input_account_info_title);
        InfoInputWidget serverName = form.findViewById(R.id.input_account_info_server);
        InfoInputWidget price = form.findViewById(R.id.input_account_info_price);

        form.findViewById(R.id.input_account_info_commit).performClick();
        assertEquals("请输入商品标题", ShadowToast.getTextOfLatestToast());
        title.setText("幻想三国 赵云满星号");
        serverName.setText("二区 长安");
        price.setText("5.5");
        form.findViewById(R.id.input_account_info_commit).performClick();
        assertEquals("售价不能低于6元", ShadowToast.getTextOfLatestToast());

        price.setText("88");
        form.findViewById(R.id.input_account_info_commit).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull(next);
        AccountExchangeVerifyCodeActivity verify =
                Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class, next).setup().get();
        ((GameInputView) verify.findViewById(R.id.verify_code_verified_code)).setText("2468");
        verify.findViewById(R.id.verify_code_confirm).performClick();
        AppStart.waitMain(verify::isFinishing);
        assertTrue(verify.isFinishing());
        assertTrue(form.isFinishing());

        ExchangeStandInTest.login(1102);
        ApiErrorBody found = ExchangeStandInTest.call(cb -> ExchangeRequests.submitSale(0, 15, 0, "赵云", cb));
        assertEquals(1, found.getData().getListCount());
        assertEquals(8800, found.getData().getList(0).getPrice());
    }
}
