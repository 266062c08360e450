/*
 * Sends message-center requests under command 1503 to msgInfoUrl, each wrapped in a MsgReq: cmd 1
 * for login info, 3 for a setting and 5 for a list. The login info request is the only one sent
 * with requestType 1; the others use 0.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.common.proto.MsgProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import java.util.List;

public class ProfileRequest extends RequestBuilder {

    public static boolean requestLoginInfo(RequestCallback callback) {
        MsgProto.MsgInfoReq msg_info_req = MsgProto.MsgInfoReq.newBuilder().build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1503,
                MsgProto.MsgReq.newBuilder().setRequestType(1)
                        .setMsgInfoReq(msg_info_req)
                        .setCmd(1)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.msgInfoUrl, packet.toByteArray(), callback);
    }

    public static boolean requestSettings(int gameId, int configType, int intValue,
                                          RequestCallback callback) {
        // Sends configType, intValue and gameId together as cmd 3.
        MsgProto.MsgSettingReq mmset = MsgProto.MsgSettingReq.newBuilder().setConfigType(configType)
                         .setIntValue(intValue)
                         .setGameId(gameId).build();
        // The ByteString body takes the buildRequest overload that always attaches the stored
        // login key.
        AppInfoProto.RequestPacket packet = buildRequest(
                1503,
                MsgProto.MsgReq.newBuilder().setRequestType(0)
                        .setMsgSettingReq(mmset)
                        .setCmd(3)
                        .build().toByteString()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.msgInfoUrl, packet.toByteArray(), callback);
    }

    /**
     * Requests one page for configType, restricted to the given ids. An empty list adds no ids,
     * which makes the request the same as requestItems for that page.
     */
    public static boolean requestIdList(int configType, List<Long> list, int pageNum,
                                        RequestCallback callback) {
        MsgProto.MsgListReq mmList = MsgProto.MsgListReq.newBuilder().addAllIdList(list)
                .setPageNum(pageNum)
                .setConfigType(configType).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1503,
                MsgProto.MsgReq.newBuilder().setMsgListReq(mmList)
                        .setRequestType(0)
                        .setCmd(5)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.msgInfoUrl, packet.toByteArray(), callback);
    }

    /**
     * Uses the same cmd 5 list request as requestIdList but never sets idList, so only the page
     * number and config type are sent.
     */
    public static boolean requestItems(int configType, int pageNum, RequestCallback callback) {
        MsgProto.MsgListReq mmList = MsgProto.MsgListReq.newBuilder().setPageNum(pageNum)
                .setConfigType(configType).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1503,
                MsgProto.MsgReq.newBuilder().setMsgListReq(mmList)
                        .setRequestType(0)
                        .setCmd(5)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.msgInfoUrl, packet.toByteArray(), callback);
    }
}
