/*
 * Runs the account-recycle flow end to end under Robolectric against the server that the StandIn
 * rule provides. A logged-in user with a bound phone opens the recycle detail page, fills the
 * consignment panel and passes the verify-code page. Each test then checks either the recycle
 * records and redeem dialogs, or the exact RecycleInfo that the server received. Every step builds
 * the activity that the previous tap started, through next, and waits for asynchronous replies
 * with AppStart.await or waitMain.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.module.exchange.view.activity.RecycleRecordActivity;
import com.ll.llgame.view.widget.GameInputView;
import com.ll.stub.server.StandInServer;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;
import com.proto.model.AccountProto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

/** F4: recycling an account through the consignment panel, then redeeming it from the records. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeStandInTest {
    /**
     * The second test reads this rule's server field to register its own handler.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /**
     * The key is built from the uin; for example, 601 gives "key601".
     */
    static void login(long uin) {
        AppStart.login(uin, "key" + uin);
    }

    /**
     * Delegates to AppStart.call, which yields the ApiErrorBody of the request that send fires;
     * the first test uses it to query recycle counts directly.
     */
    static ApiErrorBody call(Function<RequestCallback, Boolean> send) throws Exception {
        return AppStart.call(send);
    }

    /**
     * Takes the next intent the application was asked to start, asserts its target class, and
     * builds that activity from the same intent so the page sees the tap's extras. Robolectric
     * hands each started intent out once, so calls must follow the taps in the same order.
     */
    private static <T extends Activity> T next(Class<T> c) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(c, started).setup().get();
    }

    /**
     * Measures and lays out the list so RecyclerView creates child views under Robolectric. It
     * looks only inside the first child and returns null while the list has no children yet.
     */
    private static View shown(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(id);
    }

    /**
     * Polls until the first row holds the view, then looks it up again, because a later layout
     * pass may have replaced the child.
     */
    private static View row(RecyclerView list, int id) throws Exception {
        AppStart.await(() -> shown(list, id) != null);
        return shown(list, id);
    }

    /**
     * Returns null when there is no dialog or no message view, so await conditions can poll it
     * without throwing.
     */
    private static String message() {
        TextView text = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_message);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Walks through the validation first. A plain recycle click is refused, and confirming without
     * an area shows the area tip. After the area is filled and the code submitted, the result
     * panel appears and the records page redeems the account through two dialogs.
     */
    @Test
    public void consignmentPanelChecksThenRecycleIsListedAndRedeemedInTwoSteps() throws Exception {
        UserInfo user = AppStart.login(601, "k");
        user.setPhoneNum("13800000601");
        UserInfoManager.saveUserInfo(user);
        // The page is reached through the started intent rather than built directly, so next picks
        // it up together with its extras.
        ViewJumpManager.INSTANCE.openAccountRecycleDetail(RuntimeEnvironment.getApplication(),
                AccountProto.GameUinInfo.newBuilder().setUin(70001).setGameId(101).build(), 12, 3);
        AccountRecycleDetailActivity detail = next(AccountRecycleDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycle_account_detail);
        row(rows, R.id.recycle_button).performClick();
        // With the consignment checkbox still unticked, the recycle button only shows this refusal
        // toast.
        assertEquals("该小号需寄售回收", ShadowToast.getTextOfLatestToast());
        ((CheckBox) row(rows, R.id.checkbox_cheese)).setChecked(true);
        row(rows, R.id.recycle_button).performClick();
        // Confirming with the area empty must leave the panel open and show the tip rather than
        // move on to the verify page.
        detail.findViewById(R.id.recycle_consignment_confirm).performClick();
        TextView tip = detail.findViewById(R.id.consignment_must_edit_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("请填写区服", tip.getText().toString());
        ((EditText) detail.findViewById(R.id.recycle_consignment_area)).setText("一区");
        detail.findViewById(R.id.recycle_consignment_confirm).performClick();

        AccountExchangeVerifyCodeActivity verify = next(AccountExchangeVerifyCodeActivity.class);
        ((GameInputView) verify.findViewById(R.id.verify_code_verified_code)).setText("2468");
        verify.findViewById(R.id.verify_code_confirm).performClick();
        // The verify page finishes on success, and the detail page then shows its result panel
        // once the success event has been posted.
        AppStart.waitMain(verify::isFinishing);
        AppStart.await(() -> detail.findViewById(R.id.recycle_pop_ups_content).getVisibility() == View.VISIBLE);
        // A direct query after the recycle must report an available count of 2.
        assertEquals(2, call(cb -> ExchangeRequests.instance.queryRecycle(0, 0, cb)).getRecycleListRes().getAvailableCount());

        ViewJumpManager.openRecycleRecord();
        RecycleRecordActivity records = next(RecycleRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycle_record_content);
        assertEquals("回收成功", ((TextView) row(list, R.id.recycle_record_state)).getText().toString());
        // Redeeming asks for confirmation with the amount first, then reports success in a second
        // dialog; the row reads 已赎回 only after both are confirmed.
        row(list, R.id.recycle_record_redeem_button).performClick();
        AppStart.await(() -> "赎回将收回回收所得的12.00元代金券，确定赎回吗？".equals(message()));
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        AppStart.await(() -> "赎回成功，小号已回到您的账号中".equals(message()));
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        AppStart.await(() -> "已赎回".equals(((TextView) shown(list, R.id.recycle_record_state)).getText().toString()));
    }

    /**
     * Captures the RecycleInfo that the server receives for command 1523, sub-command 61 on
     * /ll_recycle_account. It then checks that the account id, area and second password typed in
     * the panel arrive unchanged.
     */
    @Test
    public void areaAndSecondPasswordTypedInTheConsignmentPanelReachTheRecycleSubmission() throws Exception {
        UserInfo user = AppStart.login(601, "k");
        user.setPhoneNum("13800000601");
        UserInfoManager.saveUserInfo(user);
        // A one-element array lets the handler lambda store the captured info; a plain local would
        // have to be effectively final.
        AccountProto2.RecycleInfo[] sent = {null};
        standIn.server.on("/ll_recycle_account", 1523, 61, (header, body, server) -> {
            sent[0] = ApiErrorBody.parseFrom(body).getRecycleSubmit().getInfo();
            // The reply leaves the error code at its protobuf default of 0, so the presenter
            // treats the submission as successful.
            return StandInServer.Reply.ok(ApiErrorBody.newBuilder().setCmd(61).build());
        });
        ViewJumpManager.INSTANCE.openAccountRecycleDetail(RuntimeEnvironment.getApplication(),
                AccountProto.GameUinInfo.newBuilder().setUin(70001).setGameId(101).build(), 12, 3);
        AccountRecycleDetailActivity detail = next(AccountRecycleDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycle_account_detail);
        ((CheckBox) row(rows, R.id.checkbox_cheese)).setChecked(true);
        row(rows, R.id.recycle_button).performClick();
        ((EditText) detail.findViewById(R.id.recycle_consignment_area)).setText("二区 长安");
        ((EditText) detail.findViewById(R.id.recycle_consignment_second_password)).setText("6688");
        detail.findViewById(R.id.recycle_consignment_confirm).performClick();

        AccountExchangeVerifyCodeActivity verify = next(AccountExchangeVerifyCodeActivity.class);
        ((GameInputView) verify.findViewById(R.id.verify_code_verified_code)).setText("2468");
        verify.findViewById(R.id.verify_code_confirm).performClick();
        // The submission reaches the handler asynchronously, so the test waits for the captured
        // value before asserting.
        AppStart.waitMain(() -> sent[0] != null);
        assertEquals(70001, sent[0].getAccountId());
        assertEquals("二区 长安", sent[0].getArea());
        assertEquals("6688", sent[0].getSecondPassword());
    }
}
