package com.ll.llgame.module.report.view.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.MyReportTableItemBinding;
import com.ll.llgame.module.report.model.ReportData;

/**
 * One row of the 我的举报 table (ReportTableAdapter): the report's content; a tap opens the report's
 * detail page.
 */
public class MyReportTableViewHolder extends d_2<ReportData> {
    private final MyReportTableItemBinding binding;

    public MyReportTableViewHolder(View itemView) {
        super(itemView);
        binding = MyReportTableItemBinding.bind(itemView);
        binding.itemLayout.setOnClickListener(v -> {
            if (t_3 != null) {
                ViewJumpManager.openMyReportDetail(t_3);
            }
        });
    }

    @Override
    public void a(ReportData data) {
        super.a(data);
        binding.content.setText(data.getData().getContent());
    }
}
