/*
 * Opens AccountExchangeVerifyCodeActivity directly, with a serialized AccountDetailInfo and code
 * type 1 in the intent, as the form would. The test checks three things: an empty code is refused,
 * and asking for a code disables the send button for a countdown. It also checks that the
 * countdown ends after 120 s of main-looper time, and that a filled-in code finishes the page.
 * setUp saves a logged-in user with a phone number first.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.view.widget.GameInputView;
import com.net.proto.AccountProto2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** F3: the seller's code check: an empty code is refused, a sent code starts the 120 s countdown. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeActivityTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Before
    public void setUp() throws Exception {
        UserInfo user = AppStart.login(701, "k");
        user.setPhoneNum("13800001234");
        UserInfoManager.saveUserInfo(user);
    }

    @Test
    public void emptyCodeIsRefusedAndASentCodeCountsDownThenTheSaleIsSubmitted() throws Exception {
        // The sale item is passed as protobuf bytes, so the activity receives a serialized
        // AccountDetailInfo.
        AccountProto2.AccountDetailInfo item = AccountProto2.AccountDetailInfo.newBuilder().setGameId(102)
                .setTitle("验证码测试号").setPrice(1000).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountExchangeVerifyCodeActivity.class)
                .putExtra("INTENT_KEY_OF_SALE_ITEM", item.toByteArray()).putExtra("INTENT_KEY_OF_CODE_TYPE", 1);
        AccountExchangeVerifyCodeActivity activity =
                Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class, intent).setup().get();
        GameInputView input = activity.findViewById(R.id.verify_code_verified_code);

        activity.findViewById(R.id.verify_code_confirm).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The page must stay open after the refusal.
        assertFalse(activity.isFinishing());

        // The input's right text view asks for a code and is awaited until it turns disabled.
        input.getRightTextView().performClick();
        AppStart.waitMain(() -> !input.getRightTextView().isEnabled());
        // idleFor advances the main looper clock, so one second in the label shows seconds
        // remaining.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(input.getRightTextView().getText().toString().endsWith("秒后重新获取"));
        assertFalse(input.getRightTextView().isEnabled());
        // After 1 + 121 = 122 s, past the 120 s countdown, the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(input.getRightTextView().isEnabled());

        // A filled-in code submits the sale, and the page finishes.
        input.setText("4321");
        activity.findViewById(R.id.verify_code_confirm).performClick();
        AppStart.waitMain(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
