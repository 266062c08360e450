/*
 * Asks for the current account's base info: an empty BaseInfoReq is wrapped as cmd 1 in an
 * AccountReq, packed under command 1520 with the user header and posted to helpUrl.
 */
package com.ll.llgame.network.request;

import com.proto.model.AccountProto;
import com.common.proto.AppInfoProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

public class AccountRequest extends RequestBuilder {

    public static boolean queryAccountInfo(RequestCallback callback) {
        AccountProto.BaseInfoReq baseInfoReq = AccountProto.BaseInfoReq.newBuilder().build();
        AccountProto.AccountReq req = AccountProto.AccountReq.newBuilder().setBaseInfoReq(baseInfoReq).setRequestType(0).setCmd(1).build();

        AppInfoProto.RequestPacket packet = buildRequest(1520, req.toByteString());
        return RequestSender.getInstance().send(NetConfig.UrlConfig.helpUrl, packet.toByteArray(), callback);
    }
}
