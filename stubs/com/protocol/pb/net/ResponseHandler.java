// Stand-in for the app's network library (not served by any registry): the reader of replies
// that a module registers for its own requests (the pay module's PayResponseParser).
package com.protocol.pb.net;

import com.common.proto.AppInfoProto;
import com.game.proto.net.ApiResponse;

public final class ResponseHandler {
    /** Reads one reply: parseBody gives the body message for a command, null when it has none. */
    public interface Parser {
        ApiResponse parseRawResponse(byte[] requestData, String rspParam);

        Object parseBody(int commandId, AppInfoProto.RequestPacket packet) throws Exception;
    }

    private static volatile Parser parser;

    private ResponseHandler() {
    }

    public static void setParser(Parser p) {
        parser = p;
    }

    public static Parser getParser() {
        return parser;
    }
}
