// Stand-in server (see StandInServer): account bind 1516, account base info 1520 and the user
// settings / app settings of 1507 (5 user card, 9 and 11 sdk logs, 15 bind account).
package com.ll.stub.server;

import com.common.proto.AccountBindProto;
import com.common.proto.AppInfoProto;
import com.common.proto.PayAccountProto;
import com.proto.model.AccountProto;
import com.protocol.pb.AppSettingProto;

import java.util.List;
import java.util.Map;

final class AccountCommands {
    private AccountCommands() {
    }

    static void register(StandInServer s) {
        // 1516/1 the accounts bound to a uin (the body's, else the header's)
        s.on(null, 1516, 1, (header, body, server) -> {
            AccountBindProto.AccountBindReq req = AccountBindProto.AccountBindReq.parseFrom(body);
            AccountBindProto.AccountBindRes.Builder res = res1516(req);
            long uin = req.getAccountQueryReq().getUin() > 0 ? req.getAccountQueryReq().getUin() : header.getUin();
            List<PayAccountProto.AccountInfo> bound = Written.list(server, "bound_account", uin);
            AccountBindProto.AccountQueryRes.Builder q = AccountBindProto.AccountQueryRes.newBuilder();
            synchronized (bound) {
                for (PayAccountProto.AccountInfo a : bound) {
                    if (!req.getAccountQueryReq().hasAccountType() || req.getAccountQueryReq().getAccountType() == 0
                            || a.getAccountType() == req.getAccountQueryReq().getAccountType()) {
                        q.addAccounts(a);
                    }
                }
            }
            return StandInServer.Reply.ok(res.setAccountQueryRes(q).build());
        });
        // 1516/3 bind an account to the signed-in user (one per account type and account)
        s.on(null, 1516, 3, (header, body, server) -> {
            AccountBindProto.AccountBindReq req = AccountBindProto.AccountBindReq.parseFrom(body);
            AccountBindProto.AccountBindRes.Builder res = res1516(req);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            PayAccountProto.AccountInfo account = req.getBindReq().getAccount().toBuilder().setUin(header.getUin()).build();
            List<PayAccountProto.AccountInfo> bound = Written.list(server, "bound_account", header.getUin());
            synchronized (bound) {
                bound.removeIf(a -> a.getAccountType() == account.getAccountType() && a.getAccount().equals(account.getAccount()));
                bound.add(account);
            }
            return StandInServer.Reply.ok(res.setBindRes(AccountBindProto.BindRes.newBuilder().setAccount(account)).build());
        });
        // 1520/1 the signed-in user's base info (nick name from the user card or what was set)
        s.on(null, 1520, 1, (header, body, server) -> {
            AccountProto.AccountReq req = AccountProto.AccountReq.parseFrom(body);
            AccountProto.AccountRes.Builder res = AccountProto.AccountRes.newBuilder()
                    .setRequestType(req.getRequestType()).setCmd(req.getCmd());
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            Map<String, String> profile = Written.map(server, "profile", header.getUin());
            synchronized (profile) {
                res.setResult(0).setBaseInfo(AccountProto.BaseInfo.newBuilder().setUin(header.getUin())
                        .setNickName(profile.getOrDefault("nick_name", userName(server, header.getUin())))
                        .setPhone(profile.getOrDefault("phone", ""))
                        .setHeadImgUrl(profile.getOrDefault("head_img_url", ""))
                        .setHasPassword(profile.containsKey("password"))
                        .setRealNameVerified(profile.containsKey("real_name")));
            }
            return StandInServer.Reply.ok(res.build());
        });
        // 1507/5 user settings: the user card and money of the signed-in user
        s.on(null, 1507, 5, (header, body, server) -> {
            AppSettingProto.AppSettingMsg.Builder res = AppSettingProto.AppSettingMsg.newBuilder().setMsgType(5);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            StandInData d = server.data();
            Map<String, String> profile = Written.map(server, "profile", header.getUin());
            String name;
            synchronized (profile) {
                name = profile.getOrDefault("nick_name", userName(server, header.getUin()));
            }
            res.setResult(0).setUserData(AppSettingProto.UserData.newBuilder()
                    .setUin(header.getUin())
                    .setUserName(name)
                    .setSignature(d.value("user_card", "signature", ""))
                    .setLevel(Written.i(d.value("user_card", "level", "0")))
                    .setVipLevel(Written.i(d.value("user_data", "vip_level", "0")))
                    .setBalance(Float.parseFloat(d.value("user_data", "balance", "0")))
                    .setRewardAmount(Float.parseFloat(d.value("user_data", "reward_amount", "0")))
                    .setRechargeBalance(Float.parseFloat(d.value("user_data", "recharge_balance", "0")))
                    .setCreditData(AppSettingProto.CreditData.newBuilder()
                            .setCreditCount(Written.i(d.value("user_card", "credit_count", "0")))
                            .setCreditLevel(Written.i(d.value("user_card", "credit_level", "0")))
                            .setCreditLeft(Written.i(d.value("user_card", "credit_left", "0")))));
            return StandInServer.Reply.ok(res.build());
        });
        // 1507/9 sdk logs, 11 one log: none kept; 15 bind an account to a game
        for (int sub : new int[]{9, 11, 15}) {
            s.on(null, 1507, sub, (header, body, server) -> {
                AppSettingProto.AppSettingMsg req = AppSettingProto.AppSettingMsg.parseFrom(body);
                AppSettingProto.AppSettingMsg.Builder res = AppSettingProto.AppSettingMsg.newBuilder().setMsgType(req.getMsgType());
                if (!Written.loggedIn(header)) {
                    return StandInServer.Reply.fail(1001, res.setResult(1001).build());
                }
                if (req.getMsgType() == 15) {
                    List<PayAccountProto.AccountInfo> bound = Written.list(server, "bound_account", header.getUin());
                    synchronized (bound) {
                        bound.add(PayAccountProto.AccountInfo.newBuilder().setUin(header.getUin())
                                .setAccount(String.valueOf(req.getBindAccount().getAccount()))
                                .setMediaId(req.getBindAccount().getGameId()).build());
                    }
                }
                return StandInServer.Reply.ok(res.setResult(0).build());
            });
        }
    }

    static String userName(StandInServer server, long uin) {
        return server.data().value("user_card", "user_name", "玩家" + uin);
    }

    private static AccountBindProto.AccountBindRes.Builder res1516(AccountBindProto.AccountBindReq req) {
        return AccountBindProto.AccountBindRes.newBuilder().setRequestType(req.getRequestType()).setCmd(req.getCmd()).setResult(0);
    }
}
