// Stand-in server (see StandInServer): the web tab's page (UrlConfig.welfareUrl, path /welfare/...),
// a small HTML page served as plain HTTP beside the packets. The query (login parameters) is ignored.
package com.ll.stub.server;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class WebPageCommands {
    static final String WELFARE_PATH = "/welfare";
    static final String WELFARE_TITLE = "福利中心";

    private WebPageCommands() {
    }

    static void register(StandInServer s) {
        s.serveFiles(WELFARE_PATH, ex -> {
            byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + WELFARE_TITLE
                    + "</title></head><body><h1>" + WELFARE_TITLE + "</h1><p>每日签到、新游礼包、充值返利</p>"
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
        });
    }
}
