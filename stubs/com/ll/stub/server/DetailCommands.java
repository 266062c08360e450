// Stand-in server (see StandInServer): the game detail page's commands (the game, its extras and its
// tabs' lists), favourites, the try-play task list (try_task rows) and the package files that
// downloads fetch.
package com.ll.stub.server;

import com.GPXX.Proto.TryPlayTaskData;
import com.app.proto.ActivityProto;
import com.app.proto.GameDataProto;
import com.app.protocol.RequestProto;
import com.common.proto.AppInfoProto;
import com.game.proto.DetailTabData;
import com.game.proto.GameData;
import com.game.proto.GameProto2;
import com.net.proto.AccountProto2;
import com.netlib.proto.FavoriteData;
import com.proto.data.FavoriteProto;
import com.proto.data.GiftProto;
import com.proto.data.SoftProto;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DetailCommands {
    /** URL path prefix of package files: /package/NAME.apk */
    static final String PACKAGE_PATH = "/package/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)(?:-(\\d+))?");

    private DetailCommands() {
    }

    static void register(StandInServer s) {
        s.serveFiles(PACKAGE_PATH, ex -> servePackage(s, ex));
        // 1501/31 the detail extras of a game (by soft id, else by name)
        s.on("/ll_game_list_detail", 1501, 31, (header, body, server) -> {
            RequestProto.GameGiftReq req = RequestProto.RequestData.parseFrom(body).getGameGiftReq();
            GameProto2.FuzzyData g = find(server, req.getSoftId(), req.getSoftName());
            GameData.GameProto.Builder res = GameData.GameProto.newBuilder().setResult(g == null ? 1 : 0);
            if (g != null) {
                res.setAppInfoRes(GameData.AppInfoRes.newBuilder().setAppInfo(extras(server, g)));
            }
            return StandInServer.Reply.ok(res.build());
        });
        // 1501/7 a game looked up by id, else by name or package; a game with a recharge discount
        // (game_discount rows, WelfareCommands) carries it, which opens the detail's 优惠计划
        s.on(null, 1501, 7, (header, body, server) -> {
            RequestProto.PostCommentReq req = RequestProto.RequestData.parseFrom(body).getPostCommentReq();
            GameProto2.FuzzyData g = find(server, req.getSoftId(), req.getSoftName());
            GameData.GameProto.Builder res = GameData.GameProto.newBuilder();
            if (g == null) {
                return StandInServer.Reply.ok(res.setResult(1).setErrMsg("游戏不存在").build());
            }
            for (String[] d : server.data().rows("game_discount")) {
                if (Written.l(d[0]) == g.getId()) {
                    float rate = Float.parseFloat(d[1]);
                    GameProto2.Discount.Builder discount = GameProto2.Discount.newBuilder();
                    if (rate < 1) { // 1: no lower discount yet (a rate of 1 would read as 全额抵用)
                        discount.setRate(rate).setDiscountRate(rate).setValue(rate);
                    }
                    g = g.toBuilder().setDiscount(discount).build();
                }
            }
            return StandInServer.Reply.ok(res.setResult(0)
                    .setSoftDataRes(GameData.SoftDataRes.newBuilder().addSoftData(g).setSoftDataEx(extras(server, g))).build());
        });
        // the detail tabs' queries (DetailQuery request types)
        s.on(null, 1501, 49, (header, body, server) -> {
            RequestProto.DetailQueryReq q = query(body);
            GameData.AiRecommendRes.Builder ai = GameData.AiRecommendRes.newBuilder();
            for (GameProto2.FuzzyData g : page(others(server, q.getGameId()), q.getOffset(), q.getCount())) {
                ai.addGames(g);
            }
            return StandInServer.Reply.ok(GameData.GameProto.newBuilder().setResult(0).setAiRecommendRes(ai).build());
        });
        s.on(null, 1501, 51, (header, body, server) -> {
            GameProto2.FuzzyData g = find(server, query(body).getGameId(), "");
            GameProto2.UserRebate.Builder rebate = GameProto2.UserRebate.newBuilder();
            if (g != null) {
                rebate.setAppName(g.getBase().getAppName()).setPkgName(g.getBase().getPkgName())
                        .setRebateValue(g.getRebateInfo().getRebateValue()).setRebateText(g.getRebateInfo().getRebateText())
                        .setCount(applied(server, header.getUin(), g.getId()));
            }
            return StandInServer.Reply.ok(GameData.GameProto.newBuilder().setResult(0)
                    .setUserRebateRes(GameDataProto.UserRebateRes.newBuilder().setUserRebate(rebate)).build());
        });
        s.on(null, 1501, 55, (header, body, server) ->
                StandInServer.Reply.ok(com.app.proto.GameBoardData.GameBoardProto.newBuilder().setResult(0).build()));
        // 1501/73 on the try-play path: the try_task rows (all for game id 0, else the game's), a
        // page; the places left are the places less the users who took the task, the status the
        // user's (4 can be taken, 2 taken: its reward waits, 3 rewarded)
        s.on("/gpv3_try_task", 1501, 73, (header, body, server) -> {
            RequestProto.DetailQueryReq q = query(body);
            List<TryPlayTaskData.TryTask> tasks = new ArrayList<>();
            for (String[] r : server.data().rows("try_task")) {
                long taskId = Written.l(r[0]);
                GameProto2.FuzzyData g = find(server, Written.l(r[1]), "");
                if (g == null || (q.getGameId() != 0 && g.getId() != q.getGameId())) {
                    continue;
                }
                int taken = 0;
                int takers = 0;
                synchronized (server.written()) {
                    for (Map.Entry<String, Object> e : server.written().entrySet()) {
                        if (e.getKey().startsWith("try_play:") && ((Map<?, ?>) e.getValue()).containsKey(taskId)) {
                            takers++;
                            if (e.getKey().equals("try_play:" + header.getUin())) {
                                taken = (Integer) ((Map<?, ?>) e.getValue()).get(taskId);
                            }
                        }
                    }
                }
                tasks.add(TryPlayTaskData.TryTask.newBuilder().setTaskId(taskId).setSoft(g).setDesc(r[2]).setReward(r[3])
                        .setIncreaseRate(Float.parseFloat(r[4])).setTotal(Written.i(r[5]))
                        .setRemain(Math.max(0, Written.i(r[5]) - takers)).setEndTime(Written.l(r[6]))
                        .setStatus(new int[]{4, 2, 3}[Math.min(2, taken)]).build());
            }
            return StandInServer.Reply.ok(TryPlayTaskData.TryTaskListRes.newBuilder().setErrCode(0)
                    .addAllTasks(page(tasks, q.getOffset(), q.getCount())).build());
        });
        s.on(null, 1501, 61, (header, body, server) -> {
            GameProto2.FuzzyData g = find(server, query(body).getGameId(), "");
            DetailTabData.DetailTabRes.Builder res = DetailTabData.DetailTabRes.newBuilder().setResult(0);
            for (String[] r : server.data().rows("gift")) {
                if (g != null && (Written.l(r[5]) == g.getId() || (r.length > 9 && r[9].equals(g.getBase().getPkgName())))) {
                    res.addGifts(GiftProto.GiftInfo.newBuilder().setId(Written.l(r[0])).setTitle(r[1]).setContent(r[2])
                            .setGiftType(Written.i(r[4])).setGameId(Written.i(r[5])).setGameName(r[6])
                            .setEndTime(Written.l(r[8])).setRemain(80).setTotal(100));
                }
            }
            return StandInServer.Reply.ok(res.build());
        });
        s.on(null, 1501, 63, (header, body, server) -> {
            RequestProto.DetailQueryReq q = query(body);
            List<ActivityProto.ActivityInfo> news = new ArrayList<>();
            for (String[] r : server.data().rows("detail_news")) {
                if (Written.l(r[1]) == q.getGameId()) {
                    news.add(ActivityProto.ActivityInfo.newBuilder().setId(Written.l(r[0])).setNoticeId(Written.l(r[0]))
                            .setTitle(r[2]).setTagName(r[3]).setTime(Written.l(r[4])).setUrl(server.getAddress() + r[5]).build());
                }
            }
            return StandInServer.Reply.ok(DetailTabData.DetailTabRes.newBuilder().setResult(0)
                    .addAllNotices(page(news, q.getOffset(), q.getCount())).build());
        });
        s.on(null, 1501, 65, (header, body, server) -> {
            RequestProto.DetailQueryReq q = query(body);
            GameProto2.FuzzyData g = find(server, q.getGameId(), "");
            List<AccountProto2.AccountDetailInfo> goods = new ArrayList<>();
            ExchangeCommands.State st = ExchangeCommands.state(server);
            synchronized (st) { // the exchange's goods of the game on sale, with their times
                for (AccountProto2.Goods.Builder on : st.goods.values()) {
                    if (g != null && on.getStatus() == ExchangeCommands.ON_SALE
                            && on.getBase().getGame().getBase().getPkgName().equals(g.getBase().getPkgName())) {
                        goods.add(ExchangeCommands.info(on).toBuilder().setGameId(g.getId()).setGame(g).setSoftData(g).build());
                    }
                }
            }
            return StandInServer.Reply.ok(DetailTabData.DetailTabRes.newBuilder().setResult(0)
                    .addAllGoods(page(goods, q.getOffset(), q.getCount())).build());
        });
        s.on(null, 1501, 67, (header, body, server) -> {
            RequestProto.DetailQueryReq q = query(body);
            return StandInServer.Reply.ok(DetailTabData.DetailTabRes.newBuilder().setResult(0)
                    .addAllGames(page(others(server, q.getGameId()), q.getOffset(), q.getCount())).build());
        });
        // 69 the open-server remind form: the contact per user and game (empty: closed without one)
        s.on(null, 1501, 69, (header, body, server) -> {
            RequestProto.DetailQueryReq q = query(body);
            Map<String, String> contacts = Written.map(server, "open_server_remind", header.getUin());
            synchronized (contacts) {
                contacts.put(String.valueOf(q.getGameId()), q.getKey());
            }
            return StandInServer.Reply.ok(DetailTabData.DetailTabRes.newBuilder().setResult(0).build());
        });
        // 71 a like (soft_id the row, type its kind); login needed
        s.on(null, 1501, 71, (header, body, server) -> {
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, DetailTabData.DetailTabRes.newBuilder().setResult(1001).build());
            }
            RequestProto.DetailQueryReq like = query(body); // kept per user: kind:row (board comments 11101, strategies 11102)
            Map<String, String> liked = Written.map(server, "liked", header.getUin());
            synchronized (liked) {
                liked.put(like.getType() + ":" + like.getSoftId(), "1");
            }
            return StandInServer.Reply.ok(DetailTabData.DetailTabRes.newBuilder().setResult(0).build());
        });
        // 1526 favourites: 7 add (video_id the id, section_id the type), 9 remove, 15 the ids of a type
        // (every type when none is asked, as the account search's 我的收藏 asks) and the favourite games' data
        for (int sub : new int[]{7, 9, 15}) {
            final int msgType = sub;
            s.on(null, 1526, sub, (header, body, server) -> favourite(server, header, body, msgType));
        }
    }

    private static StandInServer.Reply favourite(StandInServer server, AppInfoProto.RequestHeader header,
                                                 com.google.protobuf.ByteString body, int sub) throws Exception {
        if (!Written.loggedIn(header)) {
            return StandInServer.Reply.fail(1001, FavoriteData.FavoriteProto.newBuilder().setResult(1001).build());
        }
        FavoriteProto.FavoriteRequest req = FavoriteProto.FavoriteRequest.parseFrom(body);
        Map<String, String> favs = Written.map(server, "favourite", header.getUin());
        FavoriteData.FavoriteProto.Builder res = FavoriteData.FavoriteProto.newBuilder().setResult(0);
        synchronized (favs) {
            if (sub == 7) {
                favs.put(req.getVideoReq().getSectionId() + ":" + req.getVideoReq().getVideoId(), "1");
            } else if (sub == 9) {
                favs.remove(req.getAlbumReq().getAlbumSectionId() + ":" + req.getAlbumReq().getAlbumId());
            } else {
                FavoriteData.IdsRes.Builder ids = FavoriteData.IdsRes.newBuilder();
                int type = req.getListReq().getType();
                for (String key : favs.keySet()) {
                    long id = Long.parseLong(key.substring(key.indexOf(':') + 1));
                    if (type == 0 || key.startsWith(type + ":")) {
                        ids.addIds(id);
                        GameProto2.FuzzyData g = key.startsWith("1:") ? find(server, id, "") : null;
                        if (g != null) {
                            ids.addSoftDatas(g);
                        }
                    }
                }
                res.setIdsRes(ids);
            }
        }
        return StandInServer.Reply.ok(res.build());
    }

    private static RequestProto.DetailQueryReq query(com.google.protobuf.ByteString body) throws Exception {
        return RequestProto.RequestData.parseFrom(body).getDetailQueryReq();
    }

    private static int applied(StandInServer server, long uin, long gameId) {
        Map<String, String> m = Written.map(server, "rebate_applied", uin);
        synchronized (m) {
            return m.containsKey(String.valueOf(gameId)) ? 1 : 0;
        }
    }

    static <T> List<T> page(List<T> all, int offset, int count) {
        if (offset >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + (count <= 0 ? all.size() : count))));
    }

    // ---- games --------------------------------------------------------------------------

    /**
     * A game by id (else by name or package): the detail_game rows (id, name, package, short desc,
     * package path, package size, icon path, description, category, gifts, accounts,
     * reservation status), else the game tab's feed_game rows, else the ai_game and discover_game rows.
     */
    static GameProto2.FuzzyData find(StandInServer server, long id, String name) {
        for (GameProto2.FuzzyData g : all(server)) {
            if ((id > 0 && g.getId() == id) || (id <= 0 && name != null && !name.isEmpty()
                    && (name.equals(g.getBase().getAppName()) || name.equals(g.getBase().getPkgName())))) {
                return g;
            }
        }
        return null;
    }

    /** Every game the stand-in knows, the detail rows first, one per id. */
    static List<GameProto2.FuzzyData> all(StandInServer server) {
        List<GameProto2.FuzzyData> out = new ArrayList<>();
        LinkedHashSet<Long> ids = new LinkedHashSet<>();
        for (String[] r : server.data().rows("detail_game")) {
            GameProto2.FuzzyData g = detailGame(server, r);
            if (ids.add(g.getId())) {
                out.add(g);
            }
        }
        for (String[] r : server.data().rows("feed_game")) {
            long id = Written.l(r[0]);
            if (ids.add(id)) {
                out.add(GameProto2.FuzzyData.newBuilder().setId(id).setAppId(id).setGameId(id).setSoftId(id)
                        .setBase(SoftProto.SoftBase.newBuilder().setName(r[1]).setAppName(r[1]).setPkgName(r[2])
                                .setPackageName(r[2]).setShortDesc(r[6]).setDesc(r[6])
                                .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(GameTabCommands.url(server, r[3])))
                                .setThumbnail(AppInfoProto.IconInfo.newBuilder().setUrl(GameTabCommands.url(server, r[3]))))
                        .addCategorys(GameProto2.Category.newBuilder().setName(r[5])).build());
            }
        }
        List<String[]> more = new ArrayList<>(server.data().rows("ai_game"));
        more.addAll(server.data().rows("discover_game"));
        for (String[] r : more) {
            if (ids.add(Written.l(r[0]))) {
                out.add(LeaderBoardCommands.game(server, r));
            }
        }
        return out;
    }

    private static List<GameProto2.FuzzyData> others(StandInServer server, long gameId) {
        List<GameProto2.FuzzyData> out = new ArrayList<>();
        for (GameProto2.FuzzyData g : all(server)) {
            if (g.getId() != gameId) {
                out.add(g);
            }
        }
        return out;
    }

    private static GameProto2.FuzzyData detailGame(StandInServer server, String[] r) {
        long id = Written.l(r[0]);
        String icon = server.getAddress() + r[6];
        AppInfoProto.IconInfo packageFile = AppInfoProto.IconInfo.newBuilder()
                .setUrl(server.getAddress() + r[4]).setSize(Written.l(r[5])).build();
        GameProto2.FuzzyData.Builder g = GameProto2.FuzzyData.newBuilder().setId(id).setAppId(id).setGameId(id).setSoftId(id)
                .setBase(SoftProto.SoftBase.newBuilder().setName(r[1]).setAppName(r[1]).setPkgName(r[2])
                        .setPackageName(r[2]).setShortDesc(r[3]).setSummary(r[3]).setDescription(r[7]).setDesc(r[7])
                        .setPackageFile(packageFile).setPackageSize(Written.l(r[5]))
                        .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(icon))
                        .setThumbnail(AppInfoProto.IconInfo.newBuilder().setUrl(icon)))
                .addCategorys(GameProto2.Category.newBuilder().setName(r[8]))
                .setCommentInfo(GameProto2.CommentInfo.newBuilder().setCount(ContentCommands.gameComments(server, id).size()))
                .setGiftInfo(GameProto2.GiftInfo.newBuilder().setCount(Written.i(r[9])))
                .setExchangeInfo(GameProto2.ExchangeInfo.newBuilder().setCount(Written.i(r[10])))
                .setRebateInfo(GameProto2.RebateInfo.newBuilder().setRebateValue("充值返利：单日充值满100元返10%")
                        .setRebateText(server.getAddress() + "/rebate/" + id))
                .setIsShareEnabled(true)
                .setShare(GameProto2.ShareInfo.newBuilder().setTitle(r[1]).setContent(r[3])
                        .setUrl(server.getAddress() + "/game/" + id).setIcon(icon));
        for (String[] t : server.data().rows("try_task")) {
            if (Written.l(t[1]) == id) {
                g.setTryPlayCount(g.getTryPlayCount() + 1);
            }
        }
        for (String[] o : server.data().rows("open_server")) {
            if (Written.l(o[0]) == id) {
                g.setServiceInfo(GameProto2.ServiceInfo.newBuilder().setType(1).setOpenFlag(1).setTime(Written.l(o[2]))
                        .setServiceName(o[1]).setOpenTime(Written.l(o[2])))
                        .setOpenServiceInfo(GameProto2.OpenServiceInfo.newBuilder().setServerName(o[1]).setServiceName(o[1])
                                .setOpenTime(Written.l(o[2])).setOpenFlag(1).setOpenMode(1).setServiceType(1).setTimeType(1));
            }
        }
        int reservation = Written.i(r[11]);
        if (reservation > 0) {
            g.setReservationInfo(GameProto2.ReservationInfo.newBuilder().setId(id).setStatus(reservation)
                    .setState(1).setCount(1200));
        }
        return g.build();
    }

    /** The detail extras of a game (reservation games have reservation info: 点评 / 资讯 tabs). */
    private static GameProto2.SoftDataEx extras(StandInServer server, GameProto2.FuzzyData g) {
        GameProto2.SoftDataEx.Builder ex = GameProto2.SoftDataEx.newBuilder().setAppId(g.getId()).setBase(g.getBase())
                .setGiftCount(g.getGiftInfo().getCount()).setIsBoardHidden(true);
        if (g.hasReservationInfo()) {
            ex.setReservationInfo(g.getReservationInfo());
        }
        return ex.build();
    }

    // ---- package files ------------------------------------------------------------------

    /**
     * A package file of generated bytes: its size is the game's package size from the data file
     * (detail_game rows, by package path), else 6000 bytes. "Range: bytes=N-" or "bytes=N-M"
     * answers that part.
     */
    private static void servePackage(StandInServer s, HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(PACKAGE_PATH.length());
            int size = packageSize(s, name);
            if (size <= 0) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = packageBytes(name, size);
            int from = 0;
            int to = size - 1;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null) {
                Matcher m = RANGE.matcher(range);
                if (m.find()) {
                    from = Math.min(size, Integer.parseInt(m.group(1)));
                    if (m.group(2) != null) {
                        to = Math.min(size - 1, Integer.parseInt(m.group(2)));
                    }
                }
            }
            int length = Math.max(0, to - from + 1);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            if (range != null) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
            }
            ex.sendResponseHeaders(range != null ? 206 : 200, length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes, from, length);
            }
        } finally {
            ex.close();
        }
    }

    /** Size of a package in the data file, 6000 for other names ending in .apk, else 0. */
    static int packageSize(StandInServer s, String name) {
        for (String[] r : s.data().rows("detail_game")) {
            if (r.length > 5 && (PACKAGE_PATH + name).equals(r[4])) {
                return Integer.parseInt(r[5]);
            }
        }
        return name.endsWith(".apk") ? 6000 : 0;
    }

    /** The same bytes for the same name each time: a zip-like header, then a counting pattern. */
    static byte[] packageBytes(String name, int size) {
        byte[] b = new byte[size];
        int seed = name.hashCode();
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (seed + i * 31);
        }
        byte[] head = {'P', 'K', 3, 4};
        System.arraycopy(head, 0, b, 0, Math.min(head.length, size));
        return b;
    }
}
