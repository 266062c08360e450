// Stand-in for the app's network library (not served by any registry): the sender with the
// pay center's extra entry points.
package com.protocol.pb.net;

import com.common.proto.AppInfoProto;
import com.common.proto.net.RequestSender;
import com.google.protobuf.Parser;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;

public class RequestManager extends RequestSender {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public boolean sendRequest(String url, byte[] packet, RequestCallback callback) {
        return send(url, packet, callback);
    }

    public boolean sendRequest(String url, byte[] packet, RequestCallback callback, String signKey) {
        return send(url, packet, callback, signKey);
    }

    public boolean sendRequestWithParam(String url, byte[] packet, RequestCallback callback,
            String param, String signKey) {
        return send(url, packet, callback);
    }

    public ApiResponse sendSyncRequest(String url, byte[] packet, RequestCallback callback,
            String signKey, Object param) {
        return sendSync(url, packet);
    }

    /** A module's registered reader (ResponseHandler) reads the reply first; else its command's type. */
    @Override
    protected Object parseBody(int cmd, AppInfoProto.RequestPacket reply, Parser<?> parser) throws Exception {
        ResponseHandler.Parser handler = ResponseHandler.getParser();
        Object body = handler != null ? handler.parseBody(cmd, reply) : null;
        return body != null ? body : super.parseBody(cmd, reply, parser);
    }
}
