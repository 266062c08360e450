/*
 * Follows a type-33 banner into RechargeWelfareActivity as user 10001 and checks the rows its
 * adapter holds, the discount card's pay dialog and a voucher's claim dialog. The adapter is read
 * directly: vouchers counts entries in its data, and headerRows maps data indexes to adapter
 * positions. Rows bind only after layout, so layout is called before every
 * findViewHolderForAdapterPosition. Loading more is driven by laying the tall list out until the
 * product row is last. Orders and the pay channel are then checked on the server through
 * WalletCommands.
 */
package com.ll.llgame.module.recharge_welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import banner.BannerClickHandler;

import com.app.proto.BannerProto;
import com.chad.library.a.a.c_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.gp_pay.ui.PayQrWebActivity;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeCardData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargePayData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeProductData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeVoucherData;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.stub.server.WalletCommands;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * D3: a banner's route (type 33) opens a game's recharge welfare page for a logged-in user: its discount
 * card, the lowest-discount card and the vouchers from the stand-in's data, the last vouchers and
 * the game's activity on loading more; the discount card's PayDiscountDialog takes the coins off
 * the total only while its box is checked, and what is left is paid through the chosen channel's pay
 * page; the order stays unpaid. A claimed voucher's dialog opens 我的代金券 from its view button.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeWelfareTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    /**
     * Counts only data entries that are RechargeVoucherData, ignoring pay, card and product rows.
     * The waits below compare it with 15 and then 17.
     */
    private static int vouchers(c_2<?, ?> rows) {
        int n = 0;
        for (Object o : rows.getData()) {
            n += o instanceof RechargeVoucherData ? 1 : 0;
        }
        return n;
    }

    /**
     * Exact specs of 1080 by 20000 make the list tall enough to bind rows far down its data, so
     * one layout can reach the end of the list.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    @Test
    public void welfarePageCardsVouchersAndPayDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a banner of type 33 (a game's recharge welfare) for 龙之谷传说
        BannerClickHandler.onBannerClick(app, BannerProto.BannerItem.newBuilder()
                .setData(BannerProto.BannerData.newBuilder().setDataType(33).setDataId(14)).build());
        // The banner click only records an intent. The page is built from it so the banner's data
        // id 14 reaches the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        RechargeWelfareActivity page = Robolectric.buildActivity(RechargeWelfareActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.welfare_list);
        c_2<?, ?> rows = (c_2<?, ?>) list.getAdapter();
        // The first load counts as done once 15 vouchers are present.
        AppStart.await(() -> vouchers(rows) == 15);
        // Data index 0 is the pay data with discount 0.8. Index 1 is a card whose position is the
        // lowest-discount icon.
        assertEquals(0.8f, ((RechargePayData) rows.getData().get(0)).getPayInfo().getDiscount(), 0.001f);
        assertEquals(R.drawable.icon_recharge_welfare_lowest, ((RechargeCardData) rows.getData().get(1)).getPosition());

        // the list's end loads the last 2 vouchers, then the game's activity as the product card
        AppStart.await(() -> {
            layout(list);
            // Each poll lays the list out again so later pages can load. The loop ends once the
            // last data entry is the product row.
            return rows.getData().get(rows.getData().size() - 1) instanceof RechargeProductData;
        });
        // 15 + 2 = 17, so the extra page held the last two vouchers.
        assertEquals(17, vouchers(rows));

        // the discount card's button: 50元 card at 8折 costs 40, the user's 12.5 coins pay first
        layout(list);
        // headerRows converts data index 0 to its adapter position, so this is the pay data row's
        // holder.
        list.findViewHolderForAdapterPosition(rows.headerRows()).itemView.findViewById(R.id.btn_buy_card).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.checkbox_use_guobi) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox useCoins = dialog.findViewById(R.id.checkbox_use_guobi);
        TextView total = dialog.findViewById(R.id.tv_channel_pay_money);
        assertTrue(useCoins.isChecked());
        // While the box is checked, the total is 40 − 12.5 = 27.5. Unchecking it restores the full
        // 40.
        assertEquals("¥27.5", total.getText().toString());
        useCoins.performClick();
        assertFalse(useCoins.isChecked());
        assertEquals("¥40", total.getText().toString());

        // paying by the first channel (WeChat) places the 40 card order, then pays it through the
        // channel: an order with the pay center and its QR page; the billing leaves it unpaid
        RecyclerView channels = dialog.findViewById(R.id.welfare_dialog_pay_list);
        layout(channels);
        // Position 1 is clicked for the first channel, so the channel list has one row ahead of
        // its channels.
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Two orders are expected: index 0 is the 40 card order and index 1 is the channel order
        // with pay type 2.
        AppStart.await(() -> WalletCommands.orders(standIn.server, 10001).size() == 2);
        assertEquals(40f, WalletCommands.orders(standIn.server, 10001).get(0).getAmount(), 0.001f);
        assertEquals(2, WalletCommands.orders(standIn.server, 10001).get(1).getPayType());
        Intent[] payPage = new Intent[1];
        AppStart.await(() -> (payPage[0] = shadowOf(app).peekNextStartedActivity()) != null);
        assertEquals(PayQrWebActivity.class.getName(), payPage[0].getComponent().getClassName());
        // The QR page is taken straight to destroy without any payment. After that the unpaid
        // toast string is expected.
        Robolectric.buildActivity(PayQrWebActivity.class, payPage[0]).setup().pause().stop().destroy();
        AppStart.await(() -> app.getString(R.string.welfare_pay_unpaid).equals(ShadowToast.getTextOfLatestToast()));

        // a voucher's 领取: the success dialog's 查看我的代金券 opens 我的代金券
        int row = rows.headerRows();
        // Starts at the first adapter position after the headers and advances until the data entry
        // is a voucher. row is an adapter position, and row − headerRows is its data index.
        while (!(rows.getData().get(row - rows.headerRows()) instanceof RechargeVoucherData)) {
            row++;
        }
        layout(list);
        // Clears the queue so the only intent left afterwards is the one the dialog's button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_holder_voucher_btn_type).performClick();
        // The new dialog must differ from the pay dialog still held in dialog and must have the
        // cancel view, which here carries the view-vouchers text.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_cancel) != null);
        TextView view = ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_cancel);
        assertEquals("查看我的代金券", view.getText().toString());
        view.performClick();
        assertEquals(MyVoucherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
