/*
 * Builds comment queries and posts: each method fills one CommentProto sub-request, wraps it in a
 * CommentMsg with platform type 0 and a message type that selects the operation, packs that under
 * command 1529 with the inherited buildRequest, and sends the bytes to
 * UrlConfig.strategyClientUrl. The boolean from RequestSender.send is returned as is, and the
 * server reply goes to the callback. queryGifts is static, while the other senders are instance
 * methods reached through INSTANCE, the only instance since the constructor is private.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.protocol.pb.CommentProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

/**
 * 说明：包含评论信息头（评论列表、评论详情等）
 */
public final class CommentRequests extends RequestBuilder {

    public static final CommentRequests INSTANCE = new CommentRequests();

    private CommentRequests() {
    }

    // 根据key获取评论列表
    public static boolean queryGifts(int begin, int count, String key,
                                          long userId, RequestCallback callback) {
        // Fails fast on a null key or callback before any message is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");

        CommentProto.CommentByKeyReq byKey = CommentProto.CommentByKeyReq.newBuilder()
                .setBegin(begin)
                .setCount(count)
                .setKey(key)
                .setUserId(userId)
                .build();
        // Message type 3 marks the by-key query; begin, count and userId are passed through
        // unchecked.
        AppInfoProto.RequestPacket request = buildRequest(1529,
                CommentProto.CommentMsg.newBuilder()
                        .setPlatformType(0)
                        .setCommentByKey(byKey)
                        .setMsgType(3)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.strategyClientUrl,
                request.toByteArray(), callback);
    }

    // 获取所有评论列表
    public final boolean sendCommentAll(RequestCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");

        CommentProto.CommentAllReq commentAll = CommentProto.CommentAllReq.newBuilder()
                .build();
        // Message type 7 with an empty CommentAllReq asks for the whole list; only the callback is
        // checked.
        AppInfoProto.RequestPacket request = buildRequest(1529,
                CommentProto.CommentMsg.newBuilder()
                        .setPlatformType(0)
                        .setCommentAll(commentAll)
                        .setMsgType(7)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.strategyClientUrl,
                request.toByteArray(), callback);
    }

    // 获取指定ID评论节点信息
    public final boolean sendCommentById(long key, RequestCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");

        CommentProto.CommentIdReq commentId = CommentProto.CommentIdReq.newBuilder()
                .setCommentId(key)
                .build();
        // Message type 5 selects the single comment whose id is given.
        AppInfoProto.RequestPacket request = buildRequest(1529,
                CommentProto.CommentMsg.newBuilder()
                        .setPlatformType(0)
                        .setCommentId(commentId)
                        .setMsgType(5)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.strategyClientUrl,
                request.toByteArray(), callback);
    }

    // 发表游戏点评（msgType 9；boardId 为投票榜单，0 为无）
    public final boolean sendAddComment(long gameId, long boardId, String content, RequestCallback callback) {
        CommentProto.CommentAddReq commentAdd = CommentProto.CommentAddReq.newBuilder()
                .setGameId(gameId)
                .setBoardId(boardId)
                .setContent(content)
                .build();
        // Same command and URL as the read requests; only the sub-request and message type differ.
        AppInfoProto.RequestPacket request = buildRequest(1529,
                CommentProto.CommentMsg.newBuilder()
                        .setPlatformType(0)
                        .setCommentAdd(commentAdd)
                        .setMsgType(9)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.strategyClientUrl,
                request.toByteArray(), callback);
    }

    // 获取某一范围内评论节点信息
    public final boolean sendCommentRange(int begin, int count, RequestCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");

        CommentProto.CommentRangeReq commentRange = CommentProto.CommentRangeReq.newBuilder()
                .setBegin(begin)
                .setCount(count)
                .build();
        // Message type 1 asks for the range given by begin and count, both passed through
        // unchecked.
        AppInfoProto.RequestPacket request = buildRequest(1529,
                CommentProto.CommentMsg.newBuilder()
                        .setPlatformType(0)
                        .setCommentRange(commentRange)
                        .setMsgType(1)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.strategyClientUrl,
                request.toByteArray(), callback);
    }
}
