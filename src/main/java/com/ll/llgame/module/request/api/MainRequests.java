package com.ll.llgame.module.request.api;

import com.app.proto.MainFeedProto;
import com.common.proto.AppInfoProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.NetConfig;
import com.ll.llgame.network.request.RequestBuilder;

/**
 * The game tab's requests: command 1509 to gameListUrl, sub-command 1 the 推荐 feed, 2 one
 * category's games page by page. Each returns false when the request could not be sent.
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

    private static boolean send(MainFeedProto.MainFeedReq req, RequestCallback callback) {
        AppInfoProto.RequestPacket packet = buildRequest(CMD, req.toByteArray(), false);
        return RequestSender.getInstance().send(NetConfig.UrlConfig.gameListUrl, packet.toByteArray(), callback);
    }
}
