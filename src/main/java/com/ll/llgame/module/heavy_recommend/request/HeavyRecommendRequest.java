/*
 * Builds and sends the highly-recommended request for one package id through a single shared
 * instance. The pkgId goes into a HighlyRecommendReq, which is wrapped in a RecommendRequest,
 * serialized into a request packet and posted to UrlConfig.highlyRecommendUrl, and the response
 * goes to the caller's callback.
 */
package com.ll.llgame.module.heavy_recommend.request;

import com.common.proto.AppInfoProto;
import com.app.proto.RecommendProto;
import com.game.proto.net.RequestCallback;
import com.protocol.pb.net.RequestManager;
import com.ll.llgame.network.request.RequestBuilder;
import app.config.UrlConfig;

public final class HeavyRecommendRequest extends RequestBuilder {

    public static final HeavyRecommendRequest INSTANCE = new HeavyRecommendRequest();

    private HeavyRecommendRequest() {
    }

    public final boolean requestRecommend(long pkgId, RequestCallback callback) {
        RecommendProto.HighlyRecommendReq cmd = RecommendProto.HighlyRecommendReq.newBuilder().setPkgId(pkgId).build();
        // The offset is always 0 and the type always 23, so pkgId is the only value that varies
        // between calls.
        AppInfoProto.RequestPacket request = RequestBuilder.buildRequest(1501, RecommendProto.RecommendRequest.newBuilder().setOffset(0).setType(23).setHighlyRecommendReq(cmd).build().toByteArray());
        return RequestManager.getInstance().sendRequest(UrlConfig.highlyRecommendUrl, request.toByteArray(), callback);
    }
}
