/*
 * Shows one report read from the intent. The bytes are parsed before any layout is set, and
 * malformed bytes close the page at once. The content, time and state lines are always filled. The
 * coin line shows only for a coin above zero, and the remark line only for a non-empty remark.
 */
package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;
import android.view.View;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityMyReportDetailBinding;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.view.activity.BaseActivity;
import com.proto.model.ReportProto;

/** The 举报详情 page: the report that ViewJumpManager.openMyReportDetail hands it as bytes (INTENT_KEY_REPORT). */
public class MyReportDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportProto.ReportInfo report;
        try {
            // Parsing comes first, so a malformed report finishes the page before any view is
            // built.
            report = ReportProto.ReportInfo.parseFrom(getIntent().getByteArrayExtra("INTENT_KEY_REPORT"));
        } catch (InvalidProtocolBufferException e) {
            finish();
            return;
        }
        ActivityMyReportDetailBinding binding = ActivityMyReportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(R.string.my_report_detail_title);
        binding.titleBar.setLeftImgOnClickListener(v -> finish());
        binding.content.setText(report.getContent());
        // The stored time is multiplied by 1000L, so the product is computed as a long before
        // DateFormatter formats it.
        binding.time.setText(getString(R.string.my_report_detail_time, DateFormatter.format(report.getTime() * 1000L)));
        binding.state.setText(getString(R.string.my_report_detail_state,
                getString(report.getSolved() ? R.string.my_report_solved : R.string.my_report_unsolved)));
        // The reward and the remark come once the report is verified.
        binding.coin.setText(getString(R.string.my_report_detail_coin, report.getCoin()));
        // The text is set even when the line is hidden; a coin of 0 fills the line and then hides
        // it.
        binding.coin.setVisibility(report.getCoin() > 0 ? View.VISIBLE : View.GONE);
        binding.remark.setText(getString(R.string.my_report_detail_remark, report.getRemark()));
        // Only an empty remark hides the line; any non-empty text, even spaces, is shown.
        binding.remark.setVisibility(report.getRemark().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
