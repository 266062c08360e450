// Stand-in server (see StandInServer): the discover screens' commands. 1521 search on
// /gpv3_game_search (sub-command = search type: 1 a page of games for a keyword, 3 names and games
// while typing, 5 hot words), 1530 the search page's AI recommendations. Games come from the
// discover_game rows and the ai_game rows (the stand-in's game list), hot words from hot_word rows.
package com.ll.stub.server;

import com.app.proto.SearchProto;
import com.common.proto.AppInfoProto;
import com.game.proto.GameData;
import com.game.proto.GameProto2;
import com.game.proto.SearchData;

import java.util.ArrayList;
import java.util.List;

final class DiscoverCommands {
    private DiscoverCommands() {
    }

    /** Games of the discover_game and ai_game rows: id, name, package, icon path, short description. */
    static List<GameProto2.FuzzyData> games(StandInServer server) {
        List<GameProto2.FuzzyData> out = new ArrayList<>();
        List<String[]> rows = new ArrayList<>(server.data().rows("discover_game"));
        rows.addAll(server.data().rows("ai_game"));
        for (String[] r : rows) {
            out.add(LeaderBoardCommands.game(server, r));
        }
        return out;
    }

    /** Games whose name holds keyword (case ignored); an empty keyword matches none. */
    static List<GameProto2.FuzzyData> matching(StandInServer server, String keyword) {
        List<GameProto2.FuzzyData> out = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        if (k.isEmpty()) {
            return out;
        }
        for (GameProto2.FuzzyData g : games(server)) {
            if (g.getBase().getAppName().toLowerCase().contains(k)) {
                out.add(g);
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int start, int size) {
        int from = Math.max(0, Math.min(start, all.size()));
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    /**
     * The heavy_welfare row of pkgId: package id, VIP welfare text, VIP start, VIP end (s), try-play
     * task id, reward, start, end (s), days to play, tags (comma), QQ group number, text before it,
     * gift id (0 none), activity title, activity content, follow gift title, follow gift url. The
     * task's status is the user's: 0 not taken, 2 taken (its reward can be claimed), 3 rewarded.
     */
    private static void welfare(StandInServer server, AppInfoProto.RequestHeader header, long pkgId,
                                com.app.proto.RecommendProto.RecommendItemData.Builder res) {
        for (String[] w : server.data().rows("heavy_welfare")) {
            if (Long.parseLong(w[0]) != pkgId) {
                continue;
            }
            res.setVipWelfareDesc(w[1]).setVipWelfareStartTime(Written.l(w[2])).setVipWelfareEndTime(Written.l(w[3]));
            long taskId = Written.l(w[4]);
            if (taskId > 0) {
                int status = 0;
                if (Written.loggedIn(header)) {
                    java.util.Map<Long, Integer> taken = Written.map(server, "try_play", header.getUin());
                    synchronized (taken) {
                        status = new int[] {0, 2, 3}[Math.min(2, taken.getOrDefault(taskId, 0))];
                    }
                }
                res.setTryTask(com.GPXX.Proto.TryPlayTaskData.TryTask.newBuilder().setTaskId(taskId).setReward(w[5])
                        .setStartTime(Written.l(w[6])).setEndTime(Written.l(w[7])).setLastDay(Written.i(w[8]))
                        .setStatus(status));
            }
            for (String tag : w[9].split(",")) {
                if (!tag.isEmpty()) {
                    res.addTags(com.game.proto.GameProto.Tag.newBuilder().setId(res.getTagsCount() + 1).setTagName(tag));
                }
            }
            if (!w[10].isEmpty()) {
                res.setQqGroup(com.proto.data.QqGroupProto.QqGroup.newBuilder().setGroupNum(w[10])).setQqGroupDesc(w[11]);
            }
            com.proto.data.GiftProto.GiftInfo gift = GiftCommands.gift(server, Written.l(w[12]), null);
            if (gift != null) {
                res.setGift(gift);
            }
            res.setActivityTitle(w[13]).setActivityContent(w[14]).setFollowGiftTitle(w[15]).setFollowGiftUrl(GameTabCommands.url(server, w[16]));
        }
    }

    static void register(StandInServer s) {
        // 1521/1: one page of games for a keyword
        s.on(null, 1521, 1, (header, body, server) -> {
            SearchProto.SearchGameReq req = SearchProto.SearchReq.parseFrom(body).getSearchGameReq();
            List<GameProto2.FuzzyData> found = page(matching(server, req.getKeyword()), req.getStart(), req.getSize());
            return StandInServer.Reply.ok(SearchData.SearchProto.newBuilder().setResult(0)
                    .setSearchGameRes(SearchData.SearchGameRes.newBuilder().addAllGameList(found)).build());
        });
        // 1521/3: names and games while typing (at most 3 games, 5 names)
        s.on(null, 1521, 3, (header, body, server) -> {
            String keyword = SearchProto.SearchReq.parseFrom(body).getSearchKeywordReq().getKeyword();
            List<GameProto2.FuzzyData> found = matching(server, keyword);
            SearchData.FuzzySearchRes.Builder res = SearchData.FuzzySearchRes.newBuilder()
                    .addAllGames(page(found, 0, 3));
            for (GameProto2.FuzzyData g : page(found, 0, 5)) {
                res.addNames(g.getBase().getAppName());
            }
            return StandInServer.Reply.ok(SearchData.SearchProto.newBuilder().setResult(0).setFuzzySearchRes(res).build());
        });
        // 1521/5: hot words
        s.on(null, 1521, 5, (header, body, server) -> {
            SearchData.HotWordRes.Builder res = SearchData.HotWordRes.newBuilder();
            for (String[] r : server.data().rows("hot_word")) {
                res.addHotWords(SearchData.HotWord.newBuilder().setHotWord(r[0]));
            }
            return StandInServer.Reply.ok(SearchData.SearchProto.newBuilder().setResult(0).setHotWordRes(res).build());
        });
        // 1530/3: the search page's AI recommendations, count games from start
        s.on(null, 1530, 3, (header, body, server) -> {
            SearchProto.AiRecommendReq req = SearchProto.AiRecommendReq.parseFrom(body);
            return StandInServer.Reply.ok(GameData.GameProto.newBuilder().setResult(0)
                    .setAiRecommendRes(GameData.AiRecommendRes.newBuilder()
                            .addAllGames(page(games(server), req.getStart(), req.getCount()))).build());
        });

        // 1531/1: one page of a category's games, those its category_tag row names
        s.on(null, 1531, 1, (header, body, server) -> {
            com.app.proto.CategoryGameProto.CategoryGameReq req = com.app.proto.CategoryGameProto.CategoryGameReq.parseFrom(body);
            List<GameProto2.FuzzyData> all = new ArrayList<>();
            for (String[] r : server.data().rows("category_tag")) {
                for (GameProto2.FuzzyData g : games(server)) {
                    if (r.length > 4 && Long.parseLong(r[1]) == req.getCategoryId() && ("," + r[4] + ",").contains("," + g.getId() + ",")) {
                        all.add(g);
                    }
                }
            }
            return StandInServer.Reply.ok(com.app.proto.CategoryGameProto.CategoryGameRes.newBuilder().setResult(0)
                    .addAllGames(page(all, req.getStart(), req.getCount())).setTotal(all.size()).build());
        });
    
        // 1531/3: the category page, from category_entrance and category_tag rows
        s.on(null, 1531, 3, (header, body, server) -> {
            com.app.proto.CategoryGameProto.CategoryPageRes.Builder res =
                    com.app.proto.CategoryGameProto.CategoryPageRes.newBuilder().setResult(0);
            for (String[] r : server.data().rows("category_entrance")) {
                res.addQuickEntrances(com.app.proto.BannerProto.BannerItem.newBuilder().setId(Long.parseLong(r[0]))
                        .setTitle(r[1]).setImageUrl(GameTabCommands.url(server, r[2]))
                        .setAction(com.app.proto.BannerProto.Action.newBuilder().setType(Integer.parseInt(r[3]))
                                .setAdId(Long.parseLong(r[0])).setDataId(Long.parseLong(r[4])))
                        .setData(com.app.proto.BannerProto.BannerData.newBuilder().setDataType(Integer.parseInt(r[3]))
                                .setDataId(Long.parseLong(r[4])).setUrl(server.getAddress() + "/h5/entrance/" + r[0])));
            }
            java.util.Map<String, com.app.proto.CategoryGameProto.CategoryGroup.Builder> groups = new java.util.LinkedHashMap<>();
            for (String[] r : server.data().rows("category_tag")) {
                groups.computeIfAbsent(r[0], t -> com.app.proto.CategoryGameProto.CategoryGroup.newBuilder().setTitle(t))
                        .addTags(com.proto.data.QqGroupProto.QqGroup.newBuilder().setId(Integer.parseInt(r[1]))
                                .setName(r[2]).setDetailName(r[3]));
            }
            for (com.app.proto.CategoryGameProto.CategoryGroup.Builder g : groups.values()) {
                res.addGroups(g);
            }
            return StandInServer.Reply.ok(res.build());
        });
    
        // 1501/23 on the welfare-page path: one game's welfare (heavy_recommend rows by package id,
        // with the heavy_welfare row's blocks: VIP speed-up, try-play task, tags, QQ group, gift,
        // exclusive activity)
        s.on("/gpv3_game_highly_recommend", 1501, 23, (header, body, server) -> {
            long pkgId = com.app.proto.RecommendProto.RecommendRequest.parseFrom(body).getHighlyRecommendReq().getPkgId();
            for (String[] r : server.data().rows("heavy_recommend")) {
                if (Long.parseLong(r[0]) == pkgId) {
                    com.app.proto.RecommendProto.RecommendItemData.Builder res =
                            com.app.proto.RecommendProto.RecommendItemData.newBuilder()
                                    .setQualifyCount(Integer.parseInt(r[1]))
                                    .setHasExclusiveGift(!r[2].isEmpty()).setExclusiveGiftTips(r[2])
                                    .setHasLevelReward(Integer.parseInt(r[3]) > 0).setLevelRewardCount(Integer.parseInt(r[3]));
                    for (GameProto2.FuzzyData g : games(server)) {
                        if (g.getId() == pkgId) {
                            res.setSoft(g);
                        }
                    }
                    if (!res.hasSoft() && DetailCommands.find(server, pkgId, null) != null) {
                        res.setSoft(DetailCommands.find(server, pkgId, null));
                    }
                    welfare(server, header, pkgId, res);
                    return StandInServer.Reply.ok(GameData.GameProto.newBuilder().setResult(0)
                            .setHeavyRecommendRes(res).build());
                }
            }
            return StandInServer.Reply.fail(1004, GameData.GameProto.newBuilder().setResult(1004).setErrMsg("没有该游戏的福利").build());
        });
    }
}
