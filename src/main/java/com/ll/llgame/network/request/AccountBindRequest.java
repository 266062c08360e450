/*
 * Builds account-bind packets under command 1516 and posts them to setRequestUrl through the
 * shared RequestSender. Both methods wrap an inner request in an AccountBindReq whose cmd picks
 * the operation, 3 for a bind and 1 for a query. The inherited buildRequest then adds the user
 * header.
 */
package com.ll.llgame.network.request;

import com.common.proto.AccountBindProto;
import com.common.proto.AppInfoProto;
import com.common.proto.PayAccountProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

public class AccountBindRequest extends RequestBuilder {

    public static boolean sendAccountBind(PayAccountProto.AccountInfo accountReq, RequestCallback callback) {
        AccountBindProto.BindReq bindReq = AccountBindProto.BindReq.newBuilder()
                .setAccount(accountReq).build();
        // The ByteString body selects the buildRequest overload that always adds the stored uin
        // and login key to the header.
        AppInfoProto.RequestPacket packet = buildRequest(
                1516,
                AccountBindProto.AccountBindReq.newBuilder()
                        .setBindReq(bindReq)
                        .setRequestType(0)
                        .setCmd(3)
                        .build().toByteString()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.setRequestUrl, packet.toByteArray(), callback);
    }

    public static boolean sendAccountQuery(int uin, int accountType,
                                           int mediaId, RequestCallback callback) {
        // The int uin is widened to long for the query field, and a negative int keeps its sign.
        AccountBindProto.AccountQueryReq queryReq = AccountBindProto.AccountQueryReq.newBuilder()
                .setAccountType(accountType)
                .setMediaId(mediaId)
                .setUin((long) uin).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1516,
                AccountBindProto.AccountBindReq.newBuilder()
                        .setAccountQueryReq(queryReq)
                        .setRequestType(0)
                        .setCmd(1)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.setRequestUrl, packet.toByteArray(), callback);
    }
}
