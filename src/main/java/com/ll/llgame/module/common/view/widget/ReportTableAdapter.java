/*
 * Supplies each row of a report table list with a MyReportTableViewHolder built around the
 * my_report_table_item layout.
 */
package com.ll.llgame.module.common.view.widget;

import android.view.ViewGroup;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.report.view.holder.MyReportTableViewHolder;

public final class ReportTableAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    public d_2<?> d(ViewGroup parent, int viewType) {
        return new MyReportTableViewHolder(a(R.layout.my_report_table_item, parent));
    }
}
