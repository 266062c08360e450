/*
 * Builds both requests as a CategoryGameReq with source 0, wrapped by buildRequest under the same
 * command, and sends the packet's bytes to UrlConfig.gameListUrl. The two differ only in type and
 * in whether category, start and count are set. Each returns the send result, which both
 * presenters treat as a failure when false.
 */
package com.ll.llgame.module.common.request;

import com.app.proto.CategoryGameProto;
import com.common.proto.AppInfoProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.RequestBuilder;

import app.config.UrlConfig;

/** The category requests of the discover screens (command 1531 on the game-list URL). */
public final class CategoryGameRequest extends RequestBuilder {
    /**
     * Private, since only the static methods are used.
     */
    private CategoryGameRequest() {
    }

    /** One page of a category's games: count games from start (type 1). */
    public static boolean requestCategoryGames(long categoryId, int start, int count, RequestCallback callback) {
        // The inner request is serialized first and carried as bytes inside the packet, which is
        // serialized again to send.
        AppInfoProto.RequestPacket request = buildRequest(1531, CategoryGameProto.CategoryGameReq.newBuilder()
                .setSource(0).setType(1).setCategoryId(categoryId).setStart(start).setCount(count)
                .build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.gameListUrl, request.toByteArray(), callback);
    }

    /** The category page: quick entrances and tag groups (type 3). */
    public static boolean requestCategoryPage(RequestCallback callback) {
        AppInfoProto.RequestPacket request = buildRequest(1531, CategoryGameProto.CategoryGameReq.newBuilder()
                .setSource(0).setType(3).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.gameListUrl, request.toByteArray(), callback);
    }
}
