/*
 * Binds one ReportData into the row views found through MyReportTableItemBinding. The constructor
 * wires the binding and the click listener once per item view. a(data) runs for each bound item:
 * it calls the superclass first, then fills the five text views from the ReportInfo inside the
 * data.
 */
package com.ll.llgame.module.report.view.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.MyReportTableItemBinding;
import com.ll.llgame.module.report.model.ReportData;
import com.ll.llgame.util.DateFormatter;
import com.proto.model.ReportProto;

/**
 * One row of the 我的举报 table (ReportTableAdapter): when the report was sent, its content, whether
 * it is verified, the reward and the service's remark; a tap opens the report's detail page.
 */
public class MyReportTableViewHolder extends d_2<ReportData> {
    private final MyReportTableItemBinding binding;

    public MyReportTableViewHolder(View itemView) {
        super(itemView);
        binding = MyReportTableItemBinding.bind(itemView);
        // The listener reads t_3 when the row is tapped, not when the listener is created, so a
        // tap while t_3 is null does nothing.
        binding.itemLayout.setOnClickListener(v -> {
            if (t_3 != null) {
                ViewJumpManager.openMyReportDetail(t_3);
            }
        });
    }

    @Override
    public void a(ReportData data) {
        super.a(data);
        ReportProto.ReportInfo report = data.getData();
        // The proto time is multiplied by 1000 before formatting, so it is treated as seconds. The
        // 1000L literal makes the product a long; for example, 1700000000 × 1000 would overflow an
        // int.
        binding.time.setText(DateFormatter.format(report.getTime() * 1000L));
        binding.content.setText(report.getContent());
        binding.solved.setText(report.getSolved() ? R.string.my_report_solved : R.string.my_report_unsolved);
        // A coin count of 0 or less leaves the field empty instead of formatting a zero reward
        // through R.string.my_report_coin.
        binding.coin.setText(report.getCoin() > 0 ? s_4.getString(R.string.my_report_coin, report.getCoin()) : "");
        binding.remark.setText(report.getRemark());
    }
}
