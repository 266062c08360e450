/*
 * Fetches configuration by sending an empty ConfigReq as cmd 1 inside an UpdateReq, packed under
 * command 1218 with the user's uin and login key and posted to updateUrl.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.common.proto.UpdateProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

public class ConfigRequest extends RequestBuilder {

  public static boolean sendConfigRequest(RequestCallback callback) {
    // No fields are set, so the request carries only which sub-request it is.
    UpdateProto.ConfigReq configReq = UpdateProto.ConfigReq.newBuilder().build();
    AppInfoProto.RequestPacket packet = buildRequest(
                1218,
                UpdateProto.UpdateReq.newBuilder()
                        .setRequestType(0)
                        .setConfigReq(configReq)
                        .setCmd(1)
                        .build().toByteArray()
      );
    return RequestSender.getInstance().send(NetConfig.UrlConfig.updateUrl, packet.toByteArray(), callback);
  }
}
