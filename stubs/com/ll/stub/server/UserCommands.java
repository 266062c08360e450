// Stand-in server (see StandInServer): user command 1501, the user center 1505/37 and package
// states 1217, from the user card rows and what the user wrote (settings, reminders).
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.protocol.pb.SoftListProto;
import com.protocol.pb.UserCenterProto;
import com.protocol.pb.UserProto;

import java.util.Map;

final class UserCommands {
    private UserCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{1, 5, 9, 21, 27, 29, 33, 35}) {
            s.on(null, 1501, sub, UserCommands::user);
        }
        // 1505/37 the user center: counts of the user's gifts, unread messages and tasks to claim
        s.on(null, 1505, 37, (header, body, server) -> {
            UserCenterProto.UserCenterMsg.Builder res = UserCenterProto.UserCenterMsg.newBuilder().setMsgType(37);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            Map<Long, String> gifts = Written.map(server, "gift_got", header.getUin());
            int giftCount;
            synchronized (gifts) {
                giftCount = gifts.size();
            }
            java.util.List<Long> read = Written.list(server, "msg_read", header.getUin());
            int unread;
            synchronized (read) {
                unread = 0;
                for (String[] r : server.data().rows("message")) {
                    if (!read.contains(Written.l(r[0]))) {
                        unread++;
                    }
                }
            }
            res.setResult(0).setGiftCount(giftCount).setUnreadMsgCount(unread).setVoucherCount(0)
                    .addEntries(UserCenterProto.UserCenterEntry.newBuilder().setType(1).setName("礼包").setCount(giftCount))
                    .addEntries(UserCenterProto.UserCenterEntry.newBuilder().setType(2).setName("消息").setCount(unread));
            return StandInServer.Reply.ok(res.build());
        });
        // 1217/1 package states: each package the client lists, echoed as known
        s.on(null, 1217, 1, (header, body, server) -> {
            SoftListProto.SoftListMsg req = SoftListProto.SoftListMsg.parseFrom(body);
            return StandInServer.Reply.ok(SoftListProto.SoftListMsg.newBuilder().setMsgType(1).setResult(0)
                    .setSoftBaseList(req.getSoftBaseList()).build());
        });
    }

    private static StandInServer.Reply user(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                            StandInServer server) throws Exception {
        UserProto.UserMsg req = UserProto.UserMsg.parseFrom(body);
        UserProto.UserMsg.Builder res = UserProto.UserMsg.newBuilder().setMsgType(req.getMsgType());
        long uin = req.getMsgType() == 5 && req.getUserInfo().getUin() != 0 ? req.getUserInfo().getUin() : header.getUin();
        if (uin == 0) {
            return StandInServer.Reply.fail(1001, res.setResult(1001).build());
        }
        res.setResult(0);
        Map<String, String> settings = Written.map(server, "user_setting", uin);
        synchronized (settings) {
            switch (req.getMsgType()) {
                case 35: { // remind: toggles the reminder of one uri
                    String key = "remind_" + req.getUserRemind().getUri();
                    boolean on = !"1".equals(settings.get(key));
                    settings.put(key, on ? "1" : "0");
                    res.setRemindOn(on);
                    break;
                }
                case 27: // prefs: the list order or grouping the user picked
                    settings.put("order_or_group", String.valueOf(req.getUserPrefs().getOrderOrGroup()));
                    break;
                case 33: // relation: follow a user
                    settings.put("follow_" + req.getUserRelation().getRecipientUin(), "1");
                    break;
                case 9: // status: 1 signed in
                case 21: // check
                    res.setStatus(Written.loggedIn(header) ? 1 : 0);
                    break;
                default:
                    break;
            }
            for (Map.Entry<String, String> e : settings.entrySet()) {
                res.addSettings(UserProto.UserSetting.newBuilder().setKey(e.getKey()).setValue(e.getValue()));
            }
        }
        StandInData d = server.data();
        res.setInfo(UserProto.UserInfo.newBuilder().setUin(uin).setNickName(AccountCommands.userName(server, uin))
                .setVipLevel(Written.i(d.value("user_data", "vip_level", "0")))
                .addCoins(UserProto.CoinInfo.newBuilder().setCoinType(1)
                        .setAmount(Float.parseFloat(d.value("user_data", "balance", "0")))));
        return StandInServer.Reply.ok(res.build());
    }
}
