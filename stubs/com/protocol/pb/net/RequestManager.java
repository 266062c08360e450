// Stand-in for the app's network library (not served by any registry): the sender with the
// pay center's extra entry points.
package com.protocol.pb.net;

import com.common.proto.net.RequestSender;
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
}
