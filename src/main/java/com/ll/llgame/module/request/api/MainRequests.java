package com.ll.llgame.module.request.api;

import com.app.proto.MainFeedProto;
import com.app.proto.RecommendProto;
import com.common.proto.AppInfoProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.NetConfig;
import com.ll.llgame.network.request.RequestBuilder;

/**
 * The game tab's requests: command 1509 to gameListUrl, sub-command 1 the 推荐 feed, 2 one
 * category's games page by page; command 1501 to gameListUrl, type 24 the 精选 page's header
 * (important game and title), 25 its games page by page. Each returns false when the request could
 * not be sent.
 */
public final class MainRequests extends RequestBuilder {

    public static final int CMD = 1509;
    public static final int SUB_FEED = 1;
    public static final int SUB_CATEGORY_GAMES = 2;

    private MainRequests() {
    }

    public static boolean requestMainFeed(RequestCallback callback) {
        MainFeedProto.MainFeedReq req = MainFeedProto.MainFeedReq.newBuilder()
                .setRequestType(0).setCmd(SUB_FEED).build();
        return send(req, callback);
    }

    /** offset: the games already shown; count: the games wanted. */
    public static boolean requestCategoryGames(long categoryId, int offset, int count, RequestCallback callback) {
        MainFeedProto.MainFeedReq req = MainFeedProto.MainFeedReq.newBuilder()
                .setRequestType(0).setCmd(SUB_CATEGORY_GAMES)
                .setCategoryGamesReq(MainFeedProto.CategoryGamesReq.newBuilder()
                        .setCategoryId(categoryId).setOffset(offset).setCount(count))
                .build();
        return send(req, callback);
    }

    public static final int CMD_RECOMMEND = 1501;
    public static final int TYPE_RECOMMEND = 24;
    public static final int TYPE_FEATURED_PAGE = 25;

    /**
     * The 精选 page's header: its important game and title. The request carries no category or
     * channel field; the server answers the app's own (RankConfig's).
     */
    public static boolean requestRecommend(int categoryId, String channelName, RequestCallback callback) {
        RecommendProto.RecommendRequest req = RecommendProto.RecommendRequest.newBuilder()
                .setType(TYPE_RECOMMEND).setOffset(0).build();
        return sendRecommend(req, callback);
    }

    /** One page of the 精选 page's games from offset; the server answers at most count games. */
    public static boolean requestFeaturedPage(int offset, int count, RequestCallback callback) {
        RecommendProto.RecommendRequest req = RecommendProto.RecommendRequest.newBuilder()
                .setType(TYPE_FEATURED_PAGE).setOffset(offset).setCount(count).build();
        return sendRecommend(req, callback);
    }

    private static boolean sendRecommend(RecommendProto.RecommendRequest req, RequestCallback callback) {
        AppInfoProto.RequestPacket packet = buildRequest(CMD_RECOMMEND, req.toByteArray());
        return RequestSender.getInstance().send(NetConfig.UrlConfig.gameListUrl, packet.toByteArray(), callback);
    }

    private static boolean send(MainFeedProto.MainFeedReq req, RequestCallback callback) {
        AppInfoProto.RequestPacket packet = buildRequest(CMD, req.toByteArray(), false);
        return RequestSender.getInstance().send(NetConfig.UrlConfig.gameListUrl, packet.toByteArray(), callback);
    }
}
