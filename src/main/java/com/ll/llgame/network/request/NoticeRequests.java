/*
 * Requests leaderboard data as GameBoardMsg messages under command 1524 sent to
 * UrlConfig.gameRankBoardUrl: message type 13 with an empty NoticeAllReq for the tab list, and
 * type 11 with begin, count and tab for one page of a tab's ranking. Both methods are static;
 * INSTANCE and the private constructor only make the class a single-instance object. Each returns
 * RequestSender's boolean and the reply goes to the callback.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.protocol.pb.GameBoardProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

public final class NoticeRequests extends RequestBuilder {

    public static final NoticeRequests INSTANCE = new NoticeRequests();

    private NoticeRequests() {
    }

    public static final boolean requestLeaderBoardTabs(RequestCallback callback) {
        GameBoardProto.NoticeAllReq noticeAll = GameBoardProto.NoticeAllReq.newBuilder()
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setNoticeAll(noticeAll)
                        .setMsgType(13)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.gameRankBoardUrl,
                request.toByteArray(), callback);
    }


    public static final boolean requestSoftRankList(int begin, int count, int tab, RequestCallback callback) {
        // begin, count and tab are passed through unchecked with message type 11.
        GameBoardProto.NoticeRangeReq noticeRange = GameBoardProto.NoticeRangeReq.newBuilder()
                .setBegin(begin)
                .setCount(count)
                .setTab(tab)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1524,
                GameBoardProto.GameBoardMsg.newBuilder()
                        .setPlatformType(0)
                        .setNoticeRange(noticeRange)
                        .setMsgType(11)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameRankBoardUrl,
                request.toByteArray(), callback);
    }
}
