/*
 * Shows one voucher's record as a single list with load-more turned off. The voucher comes in as a
 * Parcelable extra, and its name goes into the title.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.ll.llgame.module.voucher.presenter.VoucherItemPresenter;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;

/**
 * One voucher's record (ViewJumpManager.openVoucherRecord): how many are left, then each amount
 * the user got of it, loaded by VoucherItemPresenter.
 */
public class VoucherRecordActivity extends BaseSingleRecyclerViewActivity {
    private static final String KEY_DATA = "INTENT_KEY_OF_VOUCHER_DETAIL_DATA";

    private VoucherData data;

    /**
     * Puts data under the same key that parseIntentData reads, so the two must change together.
     */
    public static void start(Activity activity, VoucherData data) {
        Intent intent = new Intent(activity, VoucherRecordActivity.class);
        intent.putExtra(KEY_DATA, data);
        activity.startActivity(intent);
    }

    @Override
    protected void parseIntentData() {
        data = getIntent().getParcelableExtra(KEY_DATA);
        // Without the extra the screen closes, and data stays null for the calls below.
        if (data == null) {
            finish();
        }
    }

    @Override
    public CommonRecyclerView<?> createRecyclerView() {
        // Returns no list when there is no voucher, since VoucherItemPresenter is built from data.
        if (data == null) {
            return null;
        }
        return new CommonRecyclerView.Builder(this, new VoucherItemPresenter(this, data), VoucherListAdapter.class)
                .setLoadMoreEnabled(false)
                .setEmptyText("暂无记录")
                .build();
    }

    @Override
    public String getTitleText() {
        // A voucher named X gives the title "X 使用记录"; without data the plain title is used.
        return data == null ? "使用记录" : data.getVoucherInfo().getName() + " 使用记录";
    }
}
