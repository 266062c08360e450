/*
 * Fetches a friend's basic info: the friend id goes into a FriendInfoReq inside a FriendMsg of
 * message type 1, packed under command 1515 and sent to UrlConfig.bannerAdDetailUrl, returning
 * whether RequestSender accepted it and leaving the reply to the callback.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.protocol.pb.FriendProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

public class FriendRequests extends RequestBuilder {
    // 获取好友基本信息
    public static boolean sendFriendInfo(long id, RequestCallback callback) {
        FriendProto.FriendInfoReq friendInfo = FriendProto.FriendInfoReq.newBuilder()
                .setFriendId(id)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1515,
                FriendProto.FriendMsg.newBuilder().setPlatformType(0)
                        .setMsgType(1)
                        .setFriendInfo(friendInfo)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.bannerAdDetailUrl,
                request.toByteArray(), callback);
    }

}
