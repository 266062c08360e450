/*
 * Sends the home page init request as cmd 1 in a HomePageReq under command 1507 to homePageUrl.
 * When NetConfig.RankConfig holds a channel key, that key is added as ext.
 */
package com.ll.llgame.network.request;

import android.text.TextUtils;

import com.common.proto.AppInfoProto;
import com.common.proto.HomePageProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;
import com.xxlib.utils.log.Logger;

public final class InitRequest extends RequestBuilder {
    public static final InitRequest INSTANCE = new InitRequest();
    private InitRequest() {}

    public static final boolean sendInitRequest(RequestCallback callback) {
        HomePageProto.InitReq.Builder req = HomePageProto.InitReq.newBuilder();
       // The key is logged before the check, so a null or empty value shows in the log as well.
       Logger.log("InitRequest", "ext:" + NetConfig.RankConfig.channelKey);
        // TextUtils.isEmpty is true for null and for an empty string, so in either case ext stays
        // unset.
        if (!TextUtils.isEmpty(NetConfig.RankConfig.channelKey)) {
          req.setExt(NetConfig.RankConfig.channelKey);
        }
        req.build();
    AppInfoProto.RequestPacket packet = buildRequest(
                1507,
                HomePageProto.HomePageReq.newBuilder().setRequestType(0)
                        .setInitReq(req)
                        .setCmd(1)
                        .build().toByteArray()
      );
    return RequestSender.getInstance().send(NetConfig.UrlConfig.homePageUrl, packet.toByteArray(), callback);
  }
}
