// Stand-in server (see StandInServer): user command 1501, the user center 1505/37 and package
// states 1217, from the user card rows and what the user wrote (settings, reminders).
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.game.proto.GameData;
import com.game.proto.GameProto2;
import com.protocol.pb.SoftListProto;
import com.protocol.pb.UserCenterProto;
import com.protocol.pb.UserProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserCommands {
    /** The user's games in one page of 1501/25 (the request gives no page size). */
    static final int USER_GAMES = 10;

    private UserCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{5, 9, 27, 29}) {
            s.on(null, 1501, sub, UserCommands::user);
        }
        // 1501/33 AI recommendations (guess you like): count games from offset (host_id), the
        // ai_game rows turned round by offset so each "换一批" shows others
        s.on(null, 1501, 33, (header, body, server) -> {
            UserProto.UserRelationReq req = UserProto.UserMsg.parseFrom(body).getUserRelation();
            java.util.List<GameProto2.FuzzyData> games = LeaderBoardCommands.games(server);
            GameData.AiRecommendRes.Builder ai = GameData.AiRecommendRes.newBuilder();
            int count = req.getGameId() <= 0 ? games.size() : Math.min(req.getGameId(), games.size());
            for (int k = 0; k < count; k++) {
                ai.addGames(games.get((req.getHostId() + k) % games.size()));
            }
            return StandInServer.Reply.ok(GameData.GameProto.newBuilder().setResult(0).setAiRecommendRes(ai).build());
        });
        // 1501/1 the user's games (my_game rows), 21 the games with rights (rights_game rows): a page
        // of game_id games from host_id
        for (int sub : new int[]{1, 21}) {
            s.on(null, 1501, sub, (header, body, server) -> {
                UserProto.UserMsg req = UserProto.UserMsg.parseFrom(body);
                if (!Written.loggedIn(header)) {
                    return StandInServer.Reply.fail(1001, GameData.GameProto.newBuilder().setResult(1001).setErrMsg("请先登录").build());
                }
                int offset = sub == 1 ? req.getUserSetting().getHostId() : req.getUserCheck().getHostId();
                int count = sub == 1 ? req.getUserSetting().getGameId() : req.getUserCheck().getGameId();
                GameData.GameProto.Builder res = GameData.GameProto.newBuilder().setResult(0);
                List<GameProto2.UserGameInfo> mine = new ArrayList<>();
                List<GameProto2.RightsGameInfo> rights = new ArrayList<>();
                for (String[] r : server.data().rows(sub == 1 ? "my_game" : "rights_game")) {
                    GameProto2.FuzzyData g = game(server, Written.l(r[0]));
                    if (g == null) {
                        continue;
                    }
                    if (sub == 1) {
                        mine.add(GameProto2.UserGameInfo.newBuilder().setGame(g).setUpdateTime(Written.l(r[1]))
                                .setScore(Float.parseFloat(r[2])).build());
                    } else {
                        // the row's game, last logged in when the user's my_game row of it says
                        GameProto2.MySoftData.Builder soft = GameProto2.MySoftData.newBuilder().setSoft(g);
                        for (String[] m : server.data().rows("my_game")) {
                            if (m[0].equals(r[0])) {
                                soft.setLoginTime(Written.l(m[1]));
                            }
                        }
                        rights.add(GameProto2.RightsGameInfo.newBuilder().setGame(g).setRightsType(Written.i(r[1]))
                                .setRightsDesc(r[2]).setMySoftData(soft).build());
                    }
                }
                if (sub == 1) {
                    res.setMyGameListRes(GameData.MyGameListRes.newBuilder().addAllGame(ContentCommands.page(mine, offset, count)));
                } else {
                    res.setMyRightsGameListRes(GameData.MyRightsGameListRes.newBuilder().addAllGame(ContentCommands.page(rights, offset, count)));
                }
                return StandInServer.Reply.ok(res.build());
            });
        }
        // 1501/25 on the login-log path: the user's games (my_game rows) from page_info.offset, a page
        // of USER_GAMES, as user softs (the user game list) and as games (the mine tab's played games)
        s.on("/gpv3_game_login_log", 1501, 25, (header, body, server) -> {
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, GameData.GameProto.newBuilder().setResult(1001).setErrMsg("请先登录").build());
            }
            int offset = com.net.proto.GameListProto.UserGameListRequest.parseFrom(body).getPageInfo().getOffset();
            GameData.UserSoftListRes.Builder softs = GameData.UserSoftListRes.newBuilder();
            com.app.proto.GameDataProto.MyGameRes.Builder games = com.app.proto.GameDataProto.MyGameRes.newBuilder();
            for (String[] r : ContentCommands.page(server.data().rows("my_game"), offset, USER_GAMES)) {
                GameProto2.FuzzyData g = game(server, Written.l(r[0]));
                if (g != null) {
                    // the game row (UserGameListItemData) reads the name as the summary, the icon as the title text
                    g = g.toBuilder().setBase(g.getBase().toBuilder().setSummary(g.getBase().getAppName())
                            .setTitleInfo(com.proto.data.SoftProto.TitleInfo.newBuilder().setText(g.getBase().getIcon().getUrl()))).build();
                    softs.addUserSoft(com.game.proto.SoftData.UserSoft.newBuilder().setSoft(g).setUpdateTime(Written.l(r[1]))
                            .setScore(Float.parseFloat(r[2])));
                    games.addGame(GameProto2.UserGameInfo.newBuilder().setGame(g).setUpdateTime(Written.l(r[1]))
                            .setScore(Float.parseFloat(r[2])));
                }
            }
            return StandInServer.Reply.ok(GameData.GameProto.newBuilder().setResult(0).setUserSoftListRes(softs)
                    .setMyGameRes(games).build());
        });
        // 1501/35 the user's rebate in one game (uri the game id), from the rebate rows
        s.on(null, 1501, 35, (header, body, server) -> {
            long gameId = UserProto.UserMsg.parseFrom(body).getUserRemind().getUri();
            GameProto2.FuzzyData g = game(server, gameId);
            GameProto2.UserRebate.Builder rebate = GameProto2.UserRebate.newBuilder();
            if (g != null) {
                rebate.setAppName(g.getBase().getAppName()).setPkgName(g.getBase().getPkgName());
            }
            for (String[] r : server.data().rows("rebate")) {
                if (Written.l(r[0]) == gameId) {
                    rebate.setRebateValue(r[1]).setRebateText(r[2]).setCount(rebate.getCount() + 1).addRecords(r[2]);
                }
            }
            return StandInServer.Reply.ok(GameData.GameProto.newBuilder().setResult(0).setUserRebateRes(
                    com.app.proto.GameDataProto.UserRebateRes.newBuilder().setUserRebate(rebate)).build());
        });
        // 1505/37 the user center: counts of the user's vouchers, gifts, reservations and unread messages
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
                for (String[] r : server.data().rows("center_msg")) {
                    if (!read.contains(Written.l(r[0]))) {
                        unread++;
                    }
                }
            }
            Map<Long, Long> vouchers = Written.map(server, "voucher_got", header.getUin());
            synchronized (vouchers) {
                res.setVoucherCount(vouchers.size());
            }
            res.setResult(0).setGiftCount(giftCount).setUnreadMsgCount(unread)
                    .setReservationCount(MyThingsCommands.myReservations(server, header).size())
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

    static GameProto2.FuzzyData game(StandInServer server, long id) {
        for (GameProto2.FuzzyData g : LeaderBoardCommands.games(server)) {
            if (g.getId() == id) {
                return g;
            }
        }
        return null;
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
                case 27: // prefs: the list order or grouping the user picked
                    settings.put("order_or_group", String.valueOf(req.getUserPrefs().getOrderOrGroup()));
                    break;
                case 33: // relation: follow a user
                    settings.put("follow_" + req.getUserRelation().getRecipientUin(), "1");
                    break;
                case 9: // status: 1 signed in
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
