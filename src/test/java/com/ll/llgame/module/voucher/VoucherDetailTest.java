/*
 * Builds a VoucherInfo with protobuf builders and wraps it in a VoucherData with status 2. It
 * hands that to VoucherDetailActivity as an intent extra, then reads the name, condition, games
 * and status texts back from the screen.
 */
package com.ll.llgame.module.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherDetailActivity;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.proto.data.VoucherProto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D2: a voucher passed to its detail screen (as ViewJumpManager passes it) shows its terms. */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailTest {
    // a claimed voucher's screen asks for its redeem code: from the stand-in, not a fixed address
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    @Test
    public void detailShowsTheVoucherPassed() {
        // With a minimum order of 50, the condition text is expected as 满50元可用; the amount of 10
        // is set but not asserted.
        VoucherProto.VoucherInfo info = VoucherProto.VoucherInfo.newBuilder().setId(7).setName("新人代金券")
                .setAmount(10).setMinOrderAmount(50).setStatus(2)
                .addApplicableGame(VoucherProto.ApplicableGame.newBuilder().setGameName("星际远征")).build();
        // VoucherData is put directly as an extra, so it must be a type an Intent can carry; the
        // activity reads it back under INTENT_KEY_OF_VOUCHER_DETAIL_DATA.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetailActivity.class)
                .putExtra(VoucherDetailActivity.INTENT_KEY_OF_VOUCHER_DETAIL_DATA, new VoucherData(2, info));
        VoucherDetailActivity a = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup().get();
        assertEquals("新人代金券", ((TextView) a.findViewById(R.id.wallet_voucher_detail_name)).getText().toString());
        assertEquals("满50元可用", ((TextView) a.findViewById(R.id.wallet_voucher_detail_condition)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.wallet_voucher_detail_games)).getText().toString().contains("星际远征"));
        // The status 2 passed to VoucherData is expected to read 已领取.
        assertEquals("已领取", ((TextView) a.findViewById(R.id.wallet_voucher_detail_status)).getText().toString());
    }
}
