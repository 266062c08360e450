// Stand-in server (see StandInServer): the commands the app's start sends.
package com.ll.stub.server;

import com.common.proto.HomePageProto;
import com.common.proto.UpdateProto;

final class StartCommands {
    private StartCommands() {
    }

    static void register(StandInServer s) {
        // 1507/1 init
        s.on("/home_page", 1507, 1, (header, body, server) -> {
            StandInData d = server.data();
            HomePageProto.InitRes res = HomePageProto.InitRes.newBuilder()
                    .setServerTime(System.currentTimeMillis() / 1000)
                    .setNotice(d.value("init", "notice", ""))
                    .setServiceQq(d.value("init", "service_qq", ""))
                    .build();
            return StandInServer.Reply.ok(HomePageProto.HomePageRes.newBuilder()
                    .setResult(0).setCmd(1).setInitRes(res).build());
        });
        // 1218/1 config: every config row as key and value
        s.on("/gpv3_update", 1218, 1, (header, body, server) -> {
            UpdateProto.ConfigRes.Builder res = UpdateProto.ConfigRes.newBuilder();
            for (String[] r : server.data().rows("config")) {
                res.addItems(UpdateProto.ConfigItem.newBuilder().setKey(r[0]).setValue(r.length > 1 ? r[1] : ""));
            }
            return StandInServer.Reply.ok(UpdateProto.UpdateRes.newBuilder()
                    .setResult(0).setCmd(1).setConfigRes(res).build());
        });
    }
}
