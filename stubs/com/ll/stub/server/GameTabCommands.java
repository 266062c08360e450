// Stand-in server (see StandInServer): the game tab's commands, 1509 on /gpv3_game_list
// (sub-command 1 the 推荐 feed, 2 one category's games page by page), from the feed_* rows; and
// 1501 there (type 24 the 精选 page's header, 25 its games from an offset, count a page), from the
// featured_* rows.
package com.ll.stub.server;

import com.app.proto.BannerProto;
import com.app.proto.MainFeedProto;
import com.app.proto.RecommendProto;
import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.proto.data.QqGroupProto;
import com.proto.data.SoftProto;

import java.util.ArrayList;
import java.util.List;

final class GameTabCommands {
    private static final String PATH = "/gpv3_game_list";

    private GameTabCommands() {
    }

    static void register(StandInServer s) {
        registerFeatured(s);
        s.on(PATH, 1509, 1, (header, body, server) -> {
            StandInData d = server.data();
            MainFeedProto.FeedRes.Builder feed = MainFeedProto.FeedRes.newBuilder();
            for (String[] r : d.rows("feed_banner")) {
                feed.addBanners(banner(server, r));
            }
            for (String[] r : d.rows("feed_entrance")) {
                feed.addQuickEntrances(banner(server, r));
            }
            for (String[] r : d.rows("feed_important")) {
                GameProto2.FuzzyData soft = game(server, r[0]);
                if (soft == null) {
                    continue;
                }
                feed.setImportantGame(MainFeedProto.ImportantGame.newBuilder().setSoft(soft)
                        .setVideoUrl(url(server, r[1])).setVideoName(r[2]).setVideoCover(url(server, r[3])).setBgImage(url(server, r[4]))
                        .setCategory(soft.getCategorys(0).getName())
                        .setNewServer(r[5]).setServerTime(r[6]).setDesc(r[7]));
                break;
            }
            for (String[] r : d.rows("feed_module")) {
                MainFeedProto.RecommendModule.Builder m = MainFeedProto.RecommendModule.newBuilder()
                        .setId(Long.parseLong(r[0])).setTitle(r[1]).setDesc(r[2]).setBannerImage(url(server, r[4]));
                GameProto2.FuzzyData bannerGame = game(server, r[3]);
                if (bannerGame != null) {
                    m.setBannerGame(bannerGame);
                }
                for (String id : r[5].split(",")) {
                    GameProto2.FuzzyData g = game(server, id.trim());
                    if (g != null) {
                        m.addGames(g);
                    }
                }
                feed.addModules(m);
            }
            for (String[] r : d.rows("feed_category")) {
                feed.addCategories(QqGroupProto.Category.newBuilder()
                        .setId(Integer.parseInt(r[0])).setName(r[1]).setTitle(r[2]));
            }
            for (String[] r : d.rows("feed_guess")) {
                GameProto2.FuzzyData g = game(server, r[0]);
                if (g != null) {
                    feed.addGuessGames(g);
                }
            }
            for (String[] r : d.rows("feed_reservation")) {
                GameProto2.FuzzyData g = game(server, r[0]);
                if (g != null) {
                    feed.addReservations(MainFeedProto.ReservationData.newBuilder().setSoft(g)
                            .setReservationId(g.getId()).setReservationCount(Integer.parseInt(r[1]))
                            .addTags(GameProto2.Label.newBuilder().setId(1).setName("预约有礼")));
                }
            }
            return StandInServer.Reply.ok(MainFeedProto.MainFeedRes.newBuilder()
                    .setResult(0).setCmd(1).setFeedRes(feed).build());
        });
        s.on(PATH, 1509, 2, (header, body, server) -> {
            MainFeedProto.CategoryGamesReq req = MainFeedProto.MainFeedReq.parseFrom(body).getCategoryGamesReq();
            List<GameProto2.FuzzyData> all = new ArrayList<>();
            for (String[] r : server.data().rows("feed_game")) {
                if (Long.parseLong(r[4]) == req.getCategoryId()) {
                    all.add(game(server, r));
                }
            }
            int from = Math.max(0, Math.min(req.getOffset(), all.size()));
            int to = req.getCount() > 0 ? Math.min(all.size(), from + req.getCount()) : all.size();
            MainFeedProto.CategoryGamesRes res = MainFeedProto.CategoryGamesRes.newBuilder()
                    .setCategoryId(req.getCategoryId()).addAllGames(all.subList(from, to))
                    .setTotal(all.size()).build();
            return StandInServer.Reply.ok(MainFeedProto.MainFeedRes.newBuilder()
                    .setResult(0).setCmd(2).setCategoryGamesRes(res).build());
        });
    }

    static void registerFeatured(StandInServer s) {
        s.on(PATH, 1501, 24, (header, body, server) -> {
            StandInData d = server.data();
            RecommendProto.RecommendInfo.Builder info = RecommendProto.RecommendInfo.newBuilder()
                    .setTitleData(RecommendProto.RecommendTitle.newBuilder()
                            .setName(d.value("featured_title", "name", ""))
                            .setDesc(d.value("featured_title", "desc", "")));
            for (String[] r : d.rows("featured_important")) {
                GameProto2.FuzzyData g = game(server, r[0]);
                if (g != null) {
                    info.setImportantGame(g);
                    break;
                }
            }
            return StandInServer.Reply.ok(RecommendProto.Response.newBuilder().setCode(0).setInfo(info).build());
        });
        s.on(PATH, 1501, 25, (header, body, server) -> {
            RecommendProto.RecommendRequest req = RecommendProto.RecommendRequest.parseFrom(body);
            List<GameProto2.FuzzyData> all = new ArrayList<>();
            for (String[] r : server.data().rows("featured_game")) {
                GameProto2.FuzzyData g = game(server, r[0]);
                if (g != null) {
                    all.add(g);
                }
            }
            return StandInServer.Reply.ok(RecommendProto.Response.newBuilder().setCode(0)
                    .addAllSoftList(ContentCommands.page(all, req.getOffset(), req.getCount())).build());
        });
    }

    /** id, title, image, data type, data id, url: BannerClickHandler opens by the data type. */
    private static BannerProto.BannerItem banner(StandInServer s, String[] r) {
        int type = Integer.parseInt(r[3]);
        String url = r.length > 5 ? url(s, r[5]) : "";
        BannerProto.Action link = BannerProto.Action.newBuilder()
                .setType(type).setUrl(url).setDataId(Long.parseLong(r[4])).build();
        return BannerProto.BannerItem.newBuilder().setId(Long.parseLong(r[0])).setTitle(r[1])
                .setImageUrl(url(s, r[2])).setLink(link).setJumpInfo(link).setAction(link)
                .setData(BannerProto.BannerData.newBuilder().setDataType(type)
                        .setDataId(Long.parseLong(r[4])).setUrl(url))
                .build();
    }

    private static GameProto2.FuzzyData game(StandInServer s, String id) {
        for (String[] r : s.data().rows("feed_game")) {
            if (r[0].equals(id)) {
                return game(s, r);
            }
        }
        return null;
    }

    /** A path here (a field that starts with /) as a URL of this server, a colour as a plain image of it; other fields as they are. */
    static String url(StandInServer s, String field) {
        return field.startsWith("/") || field.startsWith("#") ? StartScreenCommands.image(s, field) : field;
    }

    /** id, name, package, icon, category id, category name, short desc, discount. */
    private static GameProto2.FuzzyData game(StandInServer s, String[] r) {
        long id = Long.parseLong(r[0]);
        GameProto2.FuzzyData.Builder g = GameProto2.FuzzyData.newBuilder()
                .setId(id).setAppId(id).setGameId(id).setSoftId(id)
                .setBase(SoftProto.SoftBase.newBuilder().setName(r[1]).setAppName(r[1])
                        .setPkgName(r[2]).setPackageName(r[2]).setShortDesc(r[6]).setDesc(r[6])
                        .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(url(s, r[3])))
                        .setThumbnail(AppInfoProto.IconInfo.newBuilder().setUrl(url(s, r[3]))))
                .addCategorys(GameProto2.Category.newBuilder().setId(Integer.parseInt(r[4])).setName(r[5]));
        float discount = Float.parseFloat(r[7]);
        if (discount > 0) {
            g.setDiscount(GameProto2.Discount.newBuilder().setRate(discount).setDiscountRate(discount));
        }
        return g.build();
    }
}
