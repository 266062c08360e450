// Stand-in server (see StandInServer): reports of a lower discount. The account command's
// sub-command 25 keeps the report it carries under the sender's uin (as not yet verified, with the
// time it came); the report list (1532/1) answers them newest first, a page at a time.
package com.ll.stub.server;

import com.proto.model.AccountProto;
import com.proto.model.ReportProto;

import java.util.List;

final class ReportCommands {
    private ReportCommands() {
    }

    static void register(StandInServer s) {
        s.on(null, 1205, 25, (header, body, server) -> {
            AccountProto.AccountResponse.Builder res = AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(25);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            AccountProto.SubmitReportRequest sent = AccountProto.AccountResponse.parseFrom(body).getSubmitReportRequest();
            List<ReportProto.ReportInfo> reports = Written.list(server, "report", header.getUin());
            synchronized (reports) {
                reports.add(0, ReportProto.ReportInfo.newBuilder().setId(reports.size() + 1)
                        .setCategory(sent.getCategory()).setContent(sent.getContent())
                        .setTime(System.currentTimeMillis() / 1000).build());
            }
            return StandInServer.Reply.ok(res.setCode(0).setMessage("").build());
        });
        s.on(null, 1532, 1, (header, body, server) -> {
            ReportProto.ReportMsg req = ReportProto.ReportMsg.parseFrom(body);
            ReportProto.ReportMsg.Builder res = ReportProto.ReportMsg.newBuilder().setCmd(1);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            List<ReportProto.ReportInfo> reports = Written.list(server, "report", header.getUin());
            synchronized (reports) {
                res.addAllReports(DetailCommands.page(reports, req.getOffset(), req.getCount()));
            }
            return StandInServer.Reply.ok(res.setResult(0).build());
        });
    }
}
