package com.ll.llgame.module.report.model;

import com.chad.library.a.a.c.c_2;
import com.proto.model.AccountProto;

/** One report of a lower discount, as the report list (a row of ReportTableAdapter) shows it and the detail page reads it. */
public class ReportData extends c_2 {
    private final AccountProto.SubmitReportRequest data;

    public ReportData(AccountProto.SubmitReportRequest data) {
        this.data = data;
    }

    public AccountProto.SubmitReportRequest getData() {
        return data;
    }
}
