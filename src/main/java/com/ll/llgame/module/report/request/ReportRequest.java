/*
 * Builds one page request for the user's reports: a ReportMsg carrying result 0, the offset and
 * the count is wrapped by RequestBuilder.buildRequest and posted to UrlConfig.reportMsgUrl. The
 * private constructor leaves only the static call.
 */
package com.ll.llgame.module.report.request;

import com.common.proto.AppInfoProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.RequestBuilder;
import com.proto.model.ReportProto;

import app.config.UrlConfig;

/** The signed-in user's reports (我的举报), a page at a time: command 1532, sub-command 1. */
public final class ReportRequest extends RequestBuilder {

    private ReportRequest() {
    }

    /**
     * Returns whatever RequestSender.send returns; MyReportActivity treats false as a failed page.
     */
    public static boolean requestReportList(int offset, int count, RequestCallback callback) {
        ReportProto.ReportMsg req = ReportProto.ReportMsg.newBuilder().setResult(0).setCmd(1)
                .setOffset(offset).setCount(count).build();
        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1532, req.toByteArray());
        return RequestSender.getInstance().send(UrlConfig.reportMsgUrl, packet.toByteArray(), callback);
    }
}
