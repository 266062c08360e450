// Stand-in server (see StandInServer): the commands the app's start sends.
package com.ll.stub.server;

import com.common.proto.HomePageProto;
import com.common.proto.UpdateProto;
import com.protocol.pb.AppSettingProto;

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
        // 1507/7 app settings with the user's data; login needed
        s.on("/home_page", 1507, 7, (header, body, server) -> {
            AppSettingProto.AppSettingMsg.Builder res = AppSettingProto.AppSettingMsg.newBuilder().setMsgType(7);
            if (header.getUin() == 0 || header.getLoginKey().isEmpty()) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            StandInData d = server.data();
            res.setResult(0).setUserData(AppSettingProto.UserData.newBuilder()
                    .setVipLevel(Integer.parseInt(d.value("user_data", "vip_level", "0")))
                    .setBalance(Float.parseFloat(d.value("user_data", "balance", "0")))
                    .setRewardAmount(Float.parseFloat(d.value("user_data", "reward_amount", "0")))
                    .setRechargeBalance(Float.parseFloat(d.value("user_data", "recharge_balance", "0"))));
            return StandInServer.Reply.ok(res.build());
        });
    }
}
