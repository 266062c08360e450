/*
 * Exercises RechargeActivity's amount input and pay buttons as user 10001, first without and then
 * with real-name details saved on the user. type reproduces key-by-key entry so the input's
 * per-character checks apply. pay sets the whole amount at once, clicks the second pay type and
 * drains the main looper, so any dialog or toast exists before the assertions. The first test
 * expects every refused amount to leave no order on the server. The second follows one order
 * through PayWebViewActivity's resume to the failure dialog and to GPPayCenter's observer.
 */
package com.ll.llgame.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.gp_pay.ui.PayWebViewActivity;
import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.center.GPPayCenter;
import com.ll.llgame.view.widget.GameInputView;
import com.ll.stub.server.WalletCommands;

import module.pay.RechargeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * D4: the wallet's amount checks (at most 7 characters and 2 decimals, above 0, at most 50000),
 * its real-name gate, and a top-up order that ends unpaid (its pay page checks the order) with the
 * failure dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in without real-name details. Tests that need the gate passed
        // call login(true) again.
        login(false);
    }

    /**
     * With realName true, the name and id are set and saved through UserInfoManager. The first
     * test shows that an already open activity sees the change on its next pay click.
     */
    private static void login(boolean realName) {
        UserInfo user = AppStart.login(10001, "key");
        if (realName) {
            user.setRealName("张三");
            user.setRealId("110101199001011234");
            UserInfoManager.saveUserInfo(user);
        }
    }

    private Activity open() throws Exception {
        Activity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.activity_recharge_pay_type_list);
        // Waits until both pay types are bound, because pay clicks child 1, which does not exist
        // before that.
        AppStart.await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        return a;
    }

    private static String latestDialogContent() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Yields null when there is no dialog, when it is not showing, or when it has no common
        // content view. This lets the await lambda poll it without throwing.
        TextView content = d == null || !d.isShowing() ? null : d.findViewById(R.id.common_dialog_content);
        return content == null ? null : content.getText().toString();
    }

    /** Types text one character at a time at the cursor, as a user does. */
    private static void type(EditText input, String text) {
        // Clears the field, then inserts each character at the end, so each keystroke is checked
        // against the text so far. For example, '12.345' stops at '12.34' because the third
        // decimal is refused.
        input.setText("");
        for (char ch : text.toCharArray()) {
            input.setSelection(input.getText().length());
            input.getText().insert(input.getSelectionStart(), String.valueOf(ch));
        }
    }

    /** Types the amount and pays with Alipay (the second pay type). */
    private static void pay(Activity a, String amount) {
        EditText input = ((GameInputView) a.findViewById(R.id.activity_recharge_money_input)).getEditText();
        input.setText(amount);
        RecyclerView types = a.findViewById(R.id.activity_recharge_pay_type_list);
        // measure(0, 0) gives UNSPECIFIED specs. The explicit 1000 by 1000 layout creates the row
        // views so that getChildAt(1) exists.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        types.getChildAt(1).performClick();
        // Idling the main looper runs whatever the click posted, so the dialog or toast is present
        // when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void amountChecksAndRealNameGate() throws Exception {
        Activity a = open();
        EditText input = ((GameInputView) a.findViewById(R.id.activity_recharge_money_input)).getEditText();
        assertEquals("50", input.getText().toString());
        type(input, "12.345");
        assertEquals("12.34", input.getText().toString());
        type(input, "12345678");
        // Eight digits are cut to the first seven, the 7-character limit.
        assertEquals("1234567", input.getText().toString());

        // 60 is within range, so only the missing real name stops this payment.
        pay(a, "60");
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("需要实名认证后才能充值", ((TextView) gate.findViewById(R.id.common_dialog_content)).getText().toString());
        gate.dismiss();

        login(true);
        pay(a, "60000");
        assertEquals("单次充值金额不能超过50000元", ShadowToast.getTextOfLatestToast());
        // Both an empty amount and 0 give the same toast, so 0 counts as no amount entered.
        pay(a, "");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        pay(a, "0");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // None of the refused clicks placed an order on the server.
        assertTrue(WalletCommands.orders(standIn.server, 10001).isEmpty());
    }

    @Test
    public void topUpOrderEndsUnpaidWithTheFailureDialog() throws Exception {
        login(true);
        Activity a = open();
        GPPayResult[] heard = new GPPayResult[1];
        // The observer stores the result so the test can read its error code after the pay page's
        // check.
        GPPayCenter.getSingleton().setPayObserver(result -> heard[0] = result);
        pay(a, "50");
        // Waits for the server to record exactly one order before looking for the pay page.
        AppStart.await(() -> WalletCommands.orders(standIn.server, 10001).size() == 1);
        // Alipay pays on the in-app pay page; coming back to it checks the order: unpaid
        Intent[] page = new Intent[1];
        AppStart.await(() -> (page[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertEquals(PayWebViewActivity.class.getName(), page[0].getComponent().getClassName());
        // setup followed by pause and resume gives the page a second onResume. The failure dialog
        // is awaited only after that.
        Robolectric.buildActivity(PayWebViewActivity.class, page[0]).setup().pause().resume();
        AppStart.await(() -> "抱歉，充值失败！".equals(latestDialogContent()));
        // The server's order keeps status 0 after the check, and the observer then receives error
        // code 4000.
        assertEquals(0, WalletCommands.orders(standIn.server, 10001).get(0).getStatus());
        AppStart.await(() -> heard[0] != null);
        assertEquals(4000, heard[0].mErrCode);
    }
}
