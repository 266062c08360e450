/*
 * Builds and sends two protobuf requests that identify a game either by numeric id or by name.
 * Each static method fills its request, wraps it in RequestData with flag 0 and its own request
 * type, passes the serialized bytes to the inherited buildRequest with 1501, and sends the packet
 * to its configured URL. It returns whatever the send call returns. INSTANCE is the only object,
 * and neither method uses it.
 */
package com.ll.llgame.module.game_detail.request;

import android.text.TextUtils;

import app.config.UrlConfig;
import com.common.proto.AppInfoProto;
import com.app.protocol.RequestProto;
import com.game.proto.net.RequestCallback;
import com.protocol.pb.net.RequestManager;
import com.ll.llgame.network.request.RequestBuilder;

public final class RequestHelper extends RequestBuilder {
    public static final RequestHelper INSTANCE = new RequestHelper();

    private RequestHelper() {
    }

    public static final boolean requestGameGift(String softName, long softID, RequestCallback callback) {
        RequestProto.GameGiftReq.Builder req = RequestProto.GameGiftReq.newBuilder();
        // A positive id takes precedence and the name is then ignored. If the id is zero or
        // negative and the name is empty, neither field is set and the request is still sent.
        if (softID > 0) {
            req.setSoftId(softID);
        } else if (!TextUtils.isEmpty(softName)) {
            req.setSoftName(softName);
        }
        AppInfoProto.RequestPacket buildRequest = buildRequest(1501, RequestProto.RequestData.newBuilder().setFlag(0).setRequestType(31).setGameGiftReq(req).build().toByteArray());
        // The gift request goes to gameListDetailUrl; the comment request below uses
        // gameListUrlAlt.
        return RequestManager.getInstance().send(UrlConfig.gameListDetailUrl, buildRequest.toByteArray(), callback);
    }

    public static final boolean requestPostComment(String softName, long softID, RequestCallback callback) {
        RequestProto.PostCommentReq.Builder req = RequestProto.PostCommentReq.newBuilder();
        // Same precedence as the gift request: a positive id wins, otherwise a non-empty name,
        // otherwise no identifier.
        if (softID > 0) {
            req.setSoftId(softID);
        } else if (!TextUtils.isEmpty(softName)) {
            req.setSoftName(softName);
        }
        AppInfoProto.RequestPacket buildRequest = buildRequest(1501, RequestProto.RequestData.newBuilder().setFlag(0).setRequestType(7).setPostCommentReq(req).build().toByteArray());
        return RequestManager.getInstance().send(UrlConfig.gameListUrlAlt, buildRequest.toByteArray(), callback);
    }
}
