// Stand-in server (see StandInServer): what the user keeps in "my things", per user in memory.
// The favourites tabs' pages of command 1526 (1 games, 3 accounts for sale, 11 strategies,
// 13 questions; op_version is the offset, the id field the page size) from the favourites that
// 1526/7 and 9 add and remove (DetailCommands; content type 1 game, 2 account, 3 strategy,
// 4 question); the reservation center's reserve (1505/3), my reservations (1505/23), games open
// to reservation (1503/7), my rewards (1505/19) and its submit form (1505/29); the Q&A tabs (1525/1, 3).
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.game.proto.GameProto;
import com.game.proto.GameProto2;
import com.game.proto.LiuLiuXFavoriteData;
import com.app.proto.StrategyProto;
import com.netlib.proto.FavoriteData;
import com.proto.data.FavoriteProto;
import com.proto.model.QuestionsAndAnswersData;

import java.util.ArrayList;
import java.util.List;

final class MyThingsCommands {
    private MyThingsCommands() {
    }

    static void register(StandInServer s) {
        // The wished-game form (1505/29, shown on a search without results): a game and a contact, both required, kept per user.
        s.on(null, 1505, 29, (h, b, srv) -> {
            com.protocol.data.ReservationMsg.Response.Builder res = com.protocol.data.ReservationMsg.Response.newBuilder();
            AppInfoProto.SubmitContactRequest req = AppInfoProto.Envelope.parseFrom(b).getSubmitContactRequest();
            if (req.getGameName().trim().isEmpty() || req.getContact().trim().isEmpty()) {
                return StandInServer.Reply.fail(1, res.setResult(1).setErrMsg("游戏名和联系方式不能为空").build());
            }
            List<String> wished = Written.list(srv, "wished_game", h.getUin());
            synchronized (wished) {
                wished.add(req.getGameName() + "\t" + req.getContact());
            }
            return StandInServer.Reply.ok(res.setResult(0).build());
        });
        // Reserving a game (1505/3, game_id_request): kept per user, newest first.
        s.on(null, 1505, 3, (h, b, srv) -> {
            com.protocol.data.ReservationMsg.Response.Builder res = com.protocol.data.ReservationMsg.Response.newBuilder();
            if (!Written.loggedIn(h)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            long gameId = AppInfoProto.Envelope.parseFrom(b).getGameIdRequest().getGameId();
            List<Long> reserved = Written.list(srv, "reserved", h.getUin());
            List<Long> cancelled = Written.list(srv, "remind_cancelled", h.getUin());
            synchronized (cancelled) {
                cancelled.remove(gameId);
            }
            synchronized (reserved) {
                reserved.remove(gameId);
                reserved.add(0, gameId);
            }
            return StandInServer.Reply.ok(res.setResult(0).build());
        });
        // My reservations (1505/23, page_params): what the user reserved, then the reserve_game rows
        // (reserved earlier, now out), less what the user cancelled (1505/17).
        s.on(null, 1505, 23, (h, b, srv) -> {
            com.protocol.data.ReservationMsg.Response.Builder res = com.protocol.data.ReservationMsg.Response.newBuilder();
            if (!Written.loggedIn(h)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            AppInfoProto.PageParams page = AppInfoProto.Envelope.parseFrom(b).getPageParams();
            List<com.protocol.data.ReservationProto.ReservationItem> mine = myReservations(srv, h);
            return StandInServer.Reply.ok(res.setResult(0).setRemindInfo(com.protocol.data.ReservationMsg.RemindInfo.newBuilder()
                    .addAllRemind(ExchangeCommands.page(mine, page.getOffset(), page.getCount() <= 0 ? mine.size() : page.getCount())))
                    .build());
        });
        // Games open to reservation (1503/7 on the award URL, check_params): the stand-in's games,
        // each with the user's reservation state (status 1 reserved, 0 not).
        s.on(null, 1503, 7, (h, b, srv) -> {
            com.protocol.message.GameCheckProto.CheckParams page =
                    com.protocol.message.GameCheckProto.CheckEnvelope.parseFrom(b).getCheckParams();
            List<Long> reserved = new ArrayList<>();
            for (com.protocol.data.ReservationProto.ReservationItem r : myReservations(srv, h)) {
                reserved.add(r.getSoftData().getId());
            }
            List<com.protocol.data.ReservationProto.ReservationItem> all = new ArrayList<>();
            for (GameProto2.FuzzyData g : LeaderBoardCommands.games(srv)) {
                int status = reserved.contains(g.getId()) ? 1 : 0;
                all.add(com.protocol.data.ReservationProto.ReservationItem.newBuilder().setReservationId(g.getId())
                        .setStatus(status).setSoftData(g.toBuilder().setReservationInfo(GameProto2.ReservationInfo.newBuilder()
                                .setId(g.getId()).setReservationId(g.getId()).setStatus(status).setCount(100 + status))).build());
            }
            return StandInServer.Reply.ok(com.protocol.data.ReservationMsg.Response.newBuilder().setResult(0)
                    .setRemindInfo(com.protocol.data.ReservationMsg.RemindInfo.newBuilder().addAllRemind(
                            ExchangeCommands.page(all, page.getOffset(), page.getCount() <= 0 ? all.size() : page.getCount())))
                    .build());
        });
        // My rewards (1505/19): a reservation gift for each reserved game that is out (reserve_game rows).
        s.on(null, 1505, 19, (h, b, srv) -> {
            com.protocol.message.RewardProto.RewardList.Builder res = com.protocol.message.RewardProto.RewardList.newBuilder();
            if (!Written.loggedIn(h)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            for (String[] r : srv.data().rows("reserve_game")) {
                res.addRewards(com.protocol.message.RewardProto.RewardData.newBuilder().setId(Written.l(r[0]))
                        .setTitle("预约礼包").setDesc(r[2] + " 预约奖励").setGameName(r[2])
                        .setIconUrl(srv.getAddress() + r[4]).setRewardTime(Written.l(r[5])));
            }
            return StandInServer.Reply.ok(res.setResult(0).build());
        });
        for (int sub : new int[]{1, 3, 11, 13}) {
            s.on(null, 1526, sub, (h, b, srv) -> page(h, srv, sub, FavoriteProto.FavoriteRequest.parseFrom(b)));
        }
        // The 问答攻略 page's Q&A tabs (1525/1 and 3, the item service's pair and code requests) from the
        // my_qa rows of the list: 1 the user's questions with their answers (item_pair_req game_id the
        // offset, server_type the count), 3 the user's answers under the question each answers
        // (item_code_req server_type the offset, code the count).
        for (int sub : new int[]{1, 3}) {
            s.on(null, 1525, sub, (h, b, srv) -> {
                QuestionsAndAnswersData.Response.Builder res = QuestionsAndAnswersData.Response.newBuilder();
                if (!Written.loggedIn(h)) {
                    return StandInServer.Reply.fail(1001, res.setCode(1001).setErrMsg("请先登录").build());
                }
                com.common.proto.ItemPayProto.ItemPayReq req = com.common.proto.ItemPayProto.ItemPayReq.parseFrom(b);
                List<String[]> rows = new ArrayList<>();
                for (String[] r : srv.data().rows("my_qa")) {
                    if (Written.i(r[0]) == sub) {
                        rows.add(r);
                    }
                }
                QuestionsAndAnswersData.AnswerList.Builder answers = QuestionsAndAnswersData.AnswerList.newBuilder();
                QuestionsAndAnswersData.QuestionList.Builder groups = QuestionsAndAnswersData.QuestionList.newBuilder();
                for (String[] r : ContentCommands.page(rows, sub == 1 ? req.getItemPairReq().getGameId() : req.getItemCodeReq().getServerType(),
                        sub == 1 ? req.getItemPairReq().getServerType() : req.getItemCodeReq().getCode())) {
                    long id = Written.l(r[1]);
                    GameProto.Question question = GameProto.Question.newBuilder().setId(id).setContent(r[3]).setTime(Written.l(r[5])).build();
                    GameProto.Answer.Builder answer = GameProto.Answer.newBuilder().setId(id).setQuestion(question)
                            .setContent(r[4]).setTime(Written.l(r[5]))
                            .addOperateUrls(GameProto.OperateUrl.newBuilder().setType(3).setUrl(srv.getAddress() + "/qa/" + id));
                    GameProto2.FuzzyData g = UserCommands.game(srv, Written.l(r[2]));
                    if (g != null) {
                        answer.setGame(g.getBase());
                    }
                    if (sub == 1) {
                        answers.addItem(answer);
                    } else {
                        groups.addGroup(QuestionsAndAnswersData.QuestionGroup.newBuilder().setAnswer(answer)
                                .addQuestion(question.toBuilder().setContent(r[4])));
                    }
                }
                return StandInServer.Reply.ok(res.setCode(0).setAnswerList(answers).setQuestionList(groups).build());
            });
        }
    }

    /** What users asked for in the reservation submit form (game name, tab, contact). */
    static List<String> wished(StandInServer srv, long uin) {
        List<String> list = Written.list(srv, "wished_game", uin);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The user's reservations: own ones (1505/3) first, then the reserve_game rows not among them; cancelled ones left out. */
    static List<com.protocol.data.ReservationProto.ReservationItem> myReservations(StandInServer srv, AppInfoProto.RequestHeader h) {
        List<com.protocol.data.ReservationProto.ReservationItem> out = new ArrayList<>();
        List<Long> cancelled = Written.list(srv, "remind_cancelled", h.getUin());
        List<Long> reserved = Written.list(srv, "reserved", h.getUin());
        List<Long> gone;
        synchronized (cancelled) {
            gone = new ArrayList<>(cancelled);
        }
        synchronized (reserved) {
            for (long id : reserved) {
                GameProto2.FuzzyData g = UserCommands.game(srv, id);
                if (g != null && !gone.contains(id)) {
                    out.add(com.protocol.data.ReservationProto.ReservationItem.newBuilder().setReservationId(id)
                            .setStatus(1).setSoftData(g).build());
                }
            }
            gone.addAll(reserved);
        }
        for (String[] r : srv.data().rows("reserve_game")) {
            long gameId = Written.l(r[1]);
            if (!gone.contains(gameId)) {
                out.add(com.protocol.data.ReservationProto.ReservationItem.newBuilder().setReservationId(Written.l(r[0]))
                        .setStatus(2).setReservationTime(Written.l(r[5]))
                        .setSoftData(GameProto2.FuzzyData.newBuilder().setId(gameId).setGameId(gameId)
                                .setBase(com.proto.data.SoftProto.SoftBase.newBuilder().setName(r[2]).setAppName(r[2])
                                        .setPkgName(r[3]).setPackageName(r[3])
                                        .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(srv.getAddress() + r[4])))).build());
            }
        }
        return out;
    }

    /** The user's favourites of one type, newest first, from the store the adds and removes keep (DetailCommands). */
    static List<Long> ids(StandInServer srv, AppInfoProto.RequestHeader h, int type) {
        java.util.Map<String, String> favs = Written.map(srv, "favourite", h.getUin());
        List<Long> out = new ArrayList<>();
        synchronized (favs) {
            for (String key : favs.keySet()) {
                if (key.startsWith(type + ":")) {
                    out.add(0, Long.parseLong(key.substring(key.indexOf(':') + 1)));
                }
            }
        }
        return out;
    }

    private static StandInServer.Reply page(AppInfoProto.RequestHeader h, StandInServer srv, int sub,
                                            FavoriteProto.FavoriteRequest req) {
        LiuLiuXFavoriteData.LiuLiuXFavoriteProto.Builder res = LiuLiuXFavoriteData.LiuLiuXFavoriteProto.newBuilder();
        if (!Written.loggedIn(h)) {
            return StandInServer.Reply.fail(1001, res.setRet(1001).setErrMsg("请先登录").build());
        }
        long offset;
        long count;
        int type;
        switch (sub) {
            case 1: offset = req.getGameReq().getOpVersion(); count = req.getGameReq().getGameId(); type = 1; break;
            case 3: offset = req.getArticleReq().getOpVersion(); count = req.getArticleReq().getArticleId(); type = 2; break;
            case 11: offset = req.getCommentReq().getOpVersion(); count = req.getCommentReq().getCommentId(); type = 3; break;
            default: offset = req.getQuestionReq().getOpVersion(); count = req.getQuestionReq().getQuestionId(); type = 4; break;
        }
        List<Long> all = ids(srv, h, type);
        List<Long> ids = ExchangeCommands.page(all, (int) offset, count <= 0 ? all.size() : (int) count);
        LiuLiuXFavoriteData.GameListRes.Builder games = LiuLiuXFavoriteData.GameListRes.newBuilder();
        LiuLiuXFavoriteData.AccountGoodsRes.Builder goods = LiuLiuXFavoriteData.AccountGoodsRes.newBuilder();
        LiuLiuXFavoriteData.CollectionRes.Builder strategies = LiuLiuXFavoriteData.CollectionRes.newBuilder();
        LiuLiuXFavoriteData.QuestionRes.Builder questions = LiuLiuXFavoriteData.QuestionRes.newBuilder();
        for (long id : ids) {
            if (type == 1) {
                GameProto2.FuzzyData g = DetailCommands.find(srv, id, null);
                games.addItems(g != null ? g : GameProto2.FuzzyData.newBuilder().setId(id).setGameId(id).build());
            } else if (type == 2) {
                for (String[] r : srv.data().rows("exchange_goods")) {
                    if (Written.l(r[0]) == id) {
                        goods.addItems(ExchangeCommands.detail(srv, id, Written.l(r[1]), r[2], r[3], r[4],
                                Written.l(r[5]), r[6], r[7], Written.l(r[9])));
                    }
                }
            } else if (type == 3) {
                StrategyProto.StrategyInfo.Builder info = StrategyProto.StrategyInfo.newBuilder().setId(id).setTitle("攻略 " + id);
                for (String[] r : srv.data().rows("strategy")) {
                    if (Written.l(r[0]) == id) {
                        info.setTitle(r[2]).setContent(r[3]).setUrl(srv.getAddress() + r[4])
                                .setWebUrl(srv.getAddress() + r[4]).setUserName(r[5]).setTime(Written.l(r[6]));
                    }
                }
                strategies.addItems(info);
            } else {
                questions.addItems(GameProto.QuestionInfo.newBuilder().setBaseInfo(GameProto.BaseInfo.newBuilder()
                        .setId(id).setTitle("问题 " + id).setContent("问题 " + id)));
            }
        }
        return StandInServer.Reply.ok(res.setRet(0).setGameListRes(games).setAccountGoodsRes(goods)
                .setCollectionRes(strategies).setQuestionRes(questions).build());
    }
}
