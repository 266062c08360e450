package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.protocol.pb.RechargeProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

/**
 * 充值组件协议
 */
public class RechargeRequests extends RequestBuilder {

    //新建充值请求
    public static boolean sendRechargeInfo(long account, int gameid, int openid, RequestCallback callback) {
        // All recharge calls share command 1517, platform 0 and activityCenterUrl. msgType picks
        // the operation: 1 create, 3 detail, 5 record.
        RechargeProto.RechargeInfo recharge_info = RechargeProto.RechargeInfo.newBuilder()
                .setGameId(gameid)
                .setOpenId(openid)
                .setAccount(account)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1517,
                RechargeProto.RechargeMsg.newBuilder()
                        .setPlatformType(0)
                        .setRechargeInfo(recharge_info)
                        .setMsgType(1)
                        .build()
                        .toByteString()
        );

        // The return says whether the request was handed to the sender; the reply arrives through
        // callback.
        return RequestSender.getInstance().send(UrlConfig.activityCenterUrl,
                request.toByteArray(), callback);
    }

    //查询充值流水
    public static boolean sendRechargeDetail(long accountid, RequestCallback callback) {
        // Queries by account id only, with msgType 3.
        RechargeProto.RechargeDetailReq orderInfo = RechargeProto.RechargeDetailReq.newBuilder()
                .setAccountId(accountid)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1517,
                RechargeProto.RechargeMsg.newBuilder()
                        .setPlatformType(0)
                        .setRechargeDetail(orderInfo)
                        .setMsgType(3)
                        .build()
                        .toByteString()
        );

        return RequestSender.getInstance().send(UrlConfig.activityCenterUrl,
                request.toByteArray(), callback);
    }

    //充值记录
    public static boolean sendRechargeRecord(long accountid, int pay_type, int state, RequestCallback callback) {
        // pay_type and state are sent exactly as given, with msgType 5.
        RechargeProto.RechargeRecordReq rechargeRecord = RechargeProto.RechargeRecordReq.newBuilder()
                .setAccountId(accountid)
                .setPayType(pay_type)
                .setState(state)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1517,
                RechargeProto.RechargeMsg.newBuilder()
                        .setPlatformType(0)
                        .setRechargeRecord(rechargeRecord)
                        .setMsgType(5)
                        .build()
                        .toByteString()
        );

        return RequestSender.getInstance().send(UrlConfig.activityCenterUrl,
                request.toByteArray(), callback);
    }
}
