// Stand-in for the app's network library (not served by any registry): posts request packets.
package com.common.proto.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.proto.AppInfoProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.google.protobuf.Parser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a request packet to its URL over HTTP off the main thread, reads the reply packet, parses
 * its body as the type the command answers (ResponseTypes) and calls back on the main thread.
 */
public class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();
    private static final int TIMEOUT_MS = 10000;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected RequestSender() {
    }

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    /** Returns false when the request could not be sent (no URL or packet); no callback then. */
    public boolean send(String url, byte[] packet, RequestCallback callback) {
        if (TextUtils.isEmpty(url) || packet == null) {
            return false;
        }
        executor.execute(() -> {
            ApiResponse response = sendSync(url, packet);
            if (callback != null) {
                mainHandler.post(() -> {
                    if (response.code == ApiResponse.CODE_OK) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure(response);
                    }
                });
            }
        });
        return true;
    }

    /** signKey signs requests to the pay servers; the stand-in server does not check it. */
    public boolean send(String url, byte[] packet, RequestCallback callback, String signKey) {
        return send(url, packet, callback);
    }

    /** Sends on the calling thread and returns the outcome. */
    public ApiResponse sendSync(String url, byte[] packet) {
        Parser<?> parser;
        int cmd;
        try {
            AppInfoProto.RequestPacket request = AppInfoProto.RequestPacket.parseFrom(packet);
            cmd = request.getHeader().getCmd();
            parser = ResponseTypes.get(new URL(url).getPath(), request.getHeader().getCmd(),
                    ResponseTypes.subCommand(request.getBody()));
        } catch (Exception e) {
            return new ApiResponse(ApiResponse.CODE_BAD_REPLY, null, e.getMessage());
        }
        byte[] reply;
        try {
            reply = post(url, packet);
        } catch (Exception e) {
            return new ApiResponse(ApiResponse.CODE_NO_NET, null, e.toString());
        }
        try {
            AppInfoProto.RequestPacket replyPacket = AppInfoProto.RequestPacket.parseFrom(reply);
            Object body = parseBody(cmd, replyPacket, parser);
            int result = replyPacket.getResult();
            return new ApiResponse(result == 0 ? ApiResponse.CODE_OK : result, body, null);
        } catch (Exception e) {
            return new ApiResponse(ApiResponse.CODE_BAD_REPLY, null, e.toString());
        }
    }

    /** The reply's body as the type its command answers (parser), null when it has none. */
    protected Object parseBody(int cmd, AppInfoProto.RequestPacket reply, Parser<?> parser) throws Exception {
        return parser != null && reply.hasBody() ? parser.parseFrom(reply.getBody()) : null;
    }

    private static byte[] post(String url, byte[] packet) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(packet);
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                return buf.toByteArray();
            }
        } finally {
            conn.disconnect();
        }
    }
}
