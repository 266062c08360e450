/*
 * Builds and sends the paged request for a user's game list. requestUserGames packs the game type
 * and offset into a page descriptor and puts it inside a list request. The inherited buildRequest
 * wraps that in a command packet, and the serialized packet goes to the shared network client.
 * INSTANCE holds no state, and the static method is the only entry point.
 */
package com.ll.llgame.module.my_game.model;

import com.ll.llgame.network.request.RequestBuilder;
import com.common.proto.AppInfoProto;
import com.net.proto.GameListProto;
import com.net.proto.client.NetworkClient;
import com.game.proto.net.RequestCallback;

import app.config.UrlConfig;

public final class MyGameRequest extends RequestBuilder {

    public static final MyGameRequest INSTANCE = new MyGameRequest();

    private MyGameRequest() {
    }

    public static final boolean requestUserGames(int gameType, int offset, RequestCallback callback){
        GameListProto.PageInfo userPageInfo =
                GameListProto.PageInfo.newBuilder()
                        .setGameType(gameType)
                        .setOffset(offset)
                        .build();
        // The list request is wrapped as command 1501
        AppInfoProto.RequestPacket appInfoRequest =
                buildRequest(
                        1501,
                        GameListProto.UserGameListRequest.newBuilder()
                                .setQueryType(0)
                                .setPageInfo(userPageInfo)
                                .setListType(25)
                                .build()
                                .toByteArray());
        // The caller gets back whatever send returns, and the reply is delivered to callback.
        return NetworkClient.getInstance().send(
                UrlConfig.loginLogUrl, appInfoRequest.toByteArray(), callback);
    }
}
