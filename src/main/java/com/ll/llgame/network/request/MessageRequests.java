/*
 * Builds message-board requests. Most methods wrap one MessageListProto sub-request in a
 * MessageListMsg, chosen by message type (1 page index, 3 category, 5 id, 7 range, 9 all), pack it
 * under command 1508 and send it to UrlConfig.gameCommentUrl; requestGameBoardInfo instead sends a
 * GameBoardMsg of type 5 under command 1524 to UrlConfig.gameBoardUrl, and getGameBoard hands off
 * to DetailQuery. Each returns RequestSender's boolean and leaves the reply to the callback.
 * requestCommentList is overloaded: the six-argument form pages by message time, the
 * three-argument form by range.
 */
package com.ll.llgame.network.request;

import android.text.TextUtils;

import com.common.proto.AppInfoProto;
import com.protocol.pb.CategoryProto;
import com.protocol.pb.GameBoardProto;
import com.protocol.pb.MessageListProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

public class MessageRequests extends RequestBuilder {
    //获取留言信息列表
    public static boolean requestCommentList(int frommessagetime, String startmsgid, long tomessagetime, int orderorgroup, int count, RequestCallback callback) {
        // Order or group, start time and count are always set; the end time only conditionally.
        MessageListProto.MessagePageIndex.Builder messageBuilder = MessageListProto.MessagePageIndex.newBuilder()
                .setOrderOrGroup(orderorgroup)
                .setFromMessageTime(frommessagetime)
                .setCount(count);
        // A tomessagetime of 0 leaves the field unset instead of sending 0.
        if (tomessagetime != 0) {
            messageBuilder.setToMessageTime(tomessagetime);
        }

        if (!TextUtils.isEmpty(startmsgid)) {

        }
        MessageListProto.MessagePageIndex messagePageIndex = messageBuilder
                .build();
        // Message type 1 marks the page-index query.
        AppInfoProto.RequestPacket request = buildRequest(1508,
                MessageListProto.MessageListMsg.newBuilder()
                        .setPageIndex(messagePageIndex)
                        .setMsgType(1)
                        .setPlatformType(0)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameCommentUrl,
                request.toByteArray(), callback);
    }

    //获取留言信息
    public static boolean requestGameBoardInfo(long msgid, RequestCallback callback) {
        GameBoardProto.BoardMessageReq messageId = GameBoardProto.BoardMessageReq.newBuilder()
                .setMessageId(msgid)
                .build();
        // Uses command 1524, shared with the game board and topic requests, with message type 5
        // and the message id in a BoardMessageReq.
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(5)
                        .setBoardMessage(messageId)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameBoardUrl,
                request.toByteArray(), callback);
    }

    //获取所有留言信息
    public static boolean sendMessageAll(RequestCallback callback) {
        // An empty MessageAllReq with message type 9 asks for every message.
        MessageListProto.MessageAllReq messageAll = MessageListProto.MessageAllReq.newBuilder().build();
        AppInfoProto.RequestPacket request = buildRequest(1508,
                MessageListProto.MessageListMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(9)
                        .setMessageAll(messageAll)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameCommentUrl,
                request.toByteArray(), callback);
    }

    //获取指定留言ID信息
    public static boolean sendMessageById(long messageId, RequestCallback callback) {
        MessageListProto.MessageIdReq messageIdReq = MessageListProto.MessageIdReq.newBuilder()
                .setMessageId(messageId)
                .build();
        // Message type 5 with the id selects a single message.
        AppInfoProto.RequestPacket request = buildRequest(1508,
                MessageListProto.MessageListMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(5)
                        .setMessageId(messageIdReq)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameCommentUrl,
                request.toByteArray(), callback);
    }

    //获取指定留言分类信息
    public static boolean sendMessageByCategory(CategoryProto.Category category, RequestCallback callback) {
        MessageListProto.MessageCategoryReq categoryReq = MessageListProto.MessageCategoryReq.newBuilder()
                .setCategory(category)
                .build();
        // Message type 3 filters by the given category.
        AppInfoProto.RequestPacket request = buildRequest(1508,
                MessageListProto.MessageListMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(3)
                        .setMessageCategory(categoryReq)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameCommentUrl,
                request.toByteArray(), callback);
    }

    //获取某一范围内的留言信息
    public static boolean requestCommentList(int range_begin, int range_max, RequestCallback callback) {
        MessageListProto.MessageRangeReq messageRange = MessageListProto.MessageRangeReq.newBuilder()
                .setRangeBegin(range_begin)
                .setRangeMax(range_max)
                .build();
        // Unlike the six-argument overload, this one sends a range request of type 7 with a start
        // and a maximum.
        AppInfoProto.RequestPacket request = buildRequest(1508,
                MessageListProto.MessageListMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(7)
                        .setMessageRange(messageRange)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameCommentUrl,
                request.toByteArray(), callback);
    }

    /** The game board the game stands on (its rank and candidates). */
    public static boolean getGameBoard(long gameId, RequestCallback callback) {
        // Delegates to DetailQuery with the game board type and a query built from the game id,
        // sent to UrlConfig.gameBoardUrl.
        return DetailQuery.send(UrlConfig.gameBoardUrl, DetailQuery.TYPE_GAME_BOARD, DetailQuery.query(gameId), callback);
    }
}
