/*
 * Builds game-board topic requests. Every method sends a GameBoardMsg with platform type 0 under
 * command 1524 to UrlConfig.gameBoardUrl and returns RequestSender's boolean, leaving the reply to
 * the callback. Message types 1, 3, 7 and 9 carry a topic range, id, all or extra sub-request;
 * types 15, 17 and 19 reuse the TopicAllReq, TopicIdReq and TopicRangeReq shapes to ask for the
 * voting cover, one past board and a page of past boards, so the message type alone tells these
 * apart from the first group.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.protocol.pb.GameBoardProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

public class TopicRequests extends RequestBuilder {
    //发送主题请求--范围
    public static boolean sendTopicRange(int range_begin, int range_max, RequestCallback callback) {
        // range_begin and range_max go through unchanged, unlike requestHistoryList, which clamps
        // them.
        GameBoardProto.TopicRangeReq topicRange = GameBoardProto.TopicRangeReq.newBuilder()
                .setRangeBegin(range_begin)
                .setRangeMax(range_max)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setTopicRange(topicRange)
                        .setMsgType(1)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

    //发送主题请求--ID
    public static boolean sendTopicById(long topicId, RequestCallback callback) {
        GameBoardProto.TopicIdReq topicIdReq = GameBoardProto.TopicIdReq.newBuilder()
                .setTopicId(topicId)
                .build();
        // Message type 3 with the topic id.
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setTopicId(topicIdReq)
                        .setMsgType(3)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

    //发送主题请求--ALL
    public static boolean sendTopicAll(RequestCallback callback) {
        GameBoardProto.TopicAllReq topicAll = GameBoardProto.TopicAllReq.newBuilder()
                .build();
        // An empty TopicAllReq with message type 7.
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setTopicAll(topicAll)
                        .setMsgType(7)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

    //发送主题请求--额外
    public static boolean sendTopicExtra(int range_begin, int range_max, RequestCallback callback) {
        // Uses TopicExtraReq, a separate message from TopicRangeReq though it carries the same two
        // fields, with message type 9.
        GameBoardProto.TopicExtraReq topicRange = GameBoardProto.TopicExtraReq.newBuilder()
                .setRangeBegin(range_begin)
                .setRangeMax(range_max)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setTopicExtra(topicRange)
                        .setMsgType(9)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

    /** Page size of the past boards' list (sub-command 19). */
    public static final int HISTORY_PAGE_SIZE = 10;

    //游戏榜单--投票中的榜单封面 (msgType 15, answered as LiuLiuXGameBoardProto)
    public static boolean requestVotingCover(RequestCallback callback) {
        // Sends an empty TopicAllReq; message type 15 rather than the body distinguishes this from
        // sendTopicAll.
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setTopicAll(GameBoardProto.TopicAllReq.newBuilder().build())
                        .setMsgType(15)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

    //游戏榜单--往期榜单详情 (msgType 17: the board id in topic_id)
    public static boolean requestHistoryDetail(long boardId, RequestCallback callback) {
        // Differs from sendTopicById only in message type 17.
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setTopicId(GameBoardProto.TopicIdReq.newBuilder().setTopicId(boardId).build())
                        .setMsgType(17)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

    //游戏榜单--往期榜单列表 (msgType 19: the list's first row and the page size in topic_range)
    public static boolean requestHistoryList(int offset, int count, RequestCallback callback) {
        // Clamps the inputs: a negative offset becomes 0 and a count of 0 or less becomes
        // HISTORY_PAGE_SIZE; e.g. offset -5, count 0 sends begin 0, max 10, while offset 20, count
        // 5 goes through as is.
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setTopicRange(GameBoardProto.TopicRangeReq.newBuilder()
                                .setRangeBegin(Math.max(0, offset))
                                .setRangeMax(count > 0 ? count : HISTORY_PAGE_SIZE).build())
                        .setMsgType(19)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

}
