/*
 * Uploads a list of icon infos: the list goes into an UploadReq, which is wrapped as cmd 7 in a
 * SubmitReq under command 1301 and posted to uploadPicsUrl with the user's uin and login key.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.common.proto.SubmitProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import java.util.List;

public class SubmitRequest extends RequestBuilder {

  public static boolean sendSubmitList(List<AppInfoProto.IconInfo> iconList,
                                       RequestCallback callback) {
    // An empty list still sends an upload, just with no icons.
    SubmitProto.UploadReq uploadReq = SubmitProto.UploadReq.newBuilder()
        .addAllIconList(iconList).build();
    AppInfoProto.RequestPacket packet = buildRequest(
        1301,
        SubmitProto.SubmitReq.newBuilder()
                .setRequestType(0)
                .setCmd(7)
                .setUploadReq(uploadReq)
                .build().toByteArray()
      );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.uploadPicsUrl, packet.toByteArray(), callback);
    }
}
