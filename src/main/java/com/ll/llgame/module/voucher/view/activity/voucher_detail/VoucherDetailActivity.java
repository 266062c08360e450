package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.proto.data.VoucherProto;

/** Voucher detail: the voucher ViewJumpManager.openVoucherDetail hands over (name, amount, rule, time). */
public class VoucherDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle("代金券详情");
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        TextView content = new TextView(this);
        content.setPadding(32, 32, 32, 32);
        VoucherData data = getIntent().getParcelableExtra("INTENT_KEY_OF_VOUCHER_DETAIL_DATA");
        if (data != null) {
            VoucherProto.VoucherInfo info = data.getVoucherInfo();
            content.setText(info.getName() + "\n" + (info.getAmount() / 100f) + "元"
                    + (info.getMinOrderAmount() > 0 ? "\n满" + (info.getMinOrderAmount() / 100f) + "元可用" : "")
                    + "\n" + info.getTimeDesc());
        }
        root.addView(content);
        setContentView(root);
    }
}
