// Stand-in for the app's network library (not served by any registry).
package com.common.proto.net;

import com.google.protobuf.Parser;

import java.util.HashMap;
import java.util.Map;

/** The message type each command's reply body is parsed as. */
public final class ResponseTypes {
    private static final Map<Integer, Parser<?>> PARSERS = new HashMap<>();

    static {
    }

    private ResponseTypes() {
    }

    public static synchronized void register(int cmd, Parser<?> parser) {
        PARSERS.put(cmd, parser);
    }

    public static synchronized Parser<?> get(int cmd) {
        return PARSERS.get(cmd);
    }
}
