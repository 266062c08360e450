package com.ll.llgame.module.voucher.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** One voucher's use record, opened by ViewJumpManager.openVoucherRecord. */
public class VoucherRecordActivity extends BaseActivity {
    private static final String KEY_DATA = "INTENT_KEY_OF_VOUCHER_DETAIL_DATA";

    public static void start(Activity activity, VoucherData data) {
        Intent intent = new Intent(activity, VoucherRecordActivity.class);
        intent.putExtra(KEY_DATA, data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle("使用记录");
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        TextView content = new TextView(this);
        content.setPadding(32, 32, 32, 32);
        VoucherData data = getIntent().getParcelableExtra(KEY_DATA);
        if (data != null) {
            content.setText(data.getVoucherInfo().getName() + "\n已使用 " + data.getVoucherInfo().getUsedCount()
                    + " / " + data.getVoucherInfo().getTotalCount());
        }
        root.addView(content);
        setContentView(root);
    }
}
