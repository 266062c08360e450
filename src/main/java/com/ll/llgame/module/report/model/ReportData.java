/*
 * Wraps one ReportInfo message as a list row; the message is kept as given in a final field and
 * returned unchanged by getData.
 */
package com.ll.llgame.module.report.model;

import com.chad.library.a.a.c.c_2;
import com.proto.model.ReportProto;

/** One report of a lower discount, as the report list (a row of ReportTableAdapter) shows it and the detail page reads it. */
public class ReportData extends c_2 {
    private final ReportProto.ReportInfo data;

    public ReportData(ReportProto.ReportInfo data) {
        this.data = data;
    }

    public ReportProto.ReportInfo getData() {
        return data;
    }
}
