package com.ll.llgame.module.report.model;

import com.proto.model.AccountProto;

/** One report of a lower discount, as the report list shows it and the detail page reads it. */
public class ReportData {
    private final AccountProto.SubmitReportRequest data;

    public ReportData(AccountProto.SubmitReportRequest data) {
        this.data = data;
    }

    public AccountProto.SubmitReportRequest getData() {
        return data;
    }
}
