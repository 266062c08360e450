// Stand-in for the app's network library (not served by any registry).
package com.common.proto.net;

import com.common.proto.HomePageProto;
import com.common.proto.UpdateProto;
import com.google.protobuf.ByteString;
import com.protocol.pb.AppSettingProto;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message type each command's reply body is parsed as, by command, or by command and
 * sub-command, or by URL path, command and sub-command where one command answers several types.
 * Every body envelope carries its sub-command at field 2.
 */
public final class ResponseTypes {
    private static final Map<String, Parser<?>> PARSERS = new HashMap<>();

    static {
        register(1507, 1, HomePageProto.HomePageRes.parser());
        register(1218, UpdateProto.UpdateRes.parser());
        register("/gpv3_game_list", 1509, 1, com.app.proto.MainFeedProto.MainFeedRes.parser());
        register("/gpv3_game_list", 1509, 2, com.app.proto.MainFeedProto.MainFeedRes.parser());
        register("/gpv3_game_list", 1501, 24, com.app.proto.RecommendProto.Response.parser());
        register("/gpv3_game_list", 1501, 25, com.app.proto.RecommendProto.Response.parser());
        register(1507, 7, AppSettingProto.AppSettingMsg.parser());
        register(1507, 9, AppSettingProto.AppSettingMsg.parser());
        register(1507, 11, AppSettingProto.AppSettingMsg.parser());
        register(1507, 15, AppSettingProto.AppSettingMsg.parser());
    }

    private ResponseTypes() {
    }

    public static synchronized void register(int cmd, Parser<?> parser) {
        PARSERS.put(String.valueOf(cmd), parser);
    }

    public static synchronized void register(int cmd, int subCmd, Parser<?> parser) {
        PARSERS.put(cmd + "/" + subCmd, parser);
    }

    public static synchronized void register(String path, int cmd, int subCmd, Parser<?> parser) {
        PARSERS.put(path + "|" + cmd + "/" + subCmd, parser);
    }

    public static synchronized Parser<?> get(String path, int cmd, int subCmd) {
        Parser<?> p = PARSERS.get(path + "|" + cmd + "/" + subCmd);
        if (p == null) {
            p = PARSERS.get(cmd + "/" + subCmd);
        }
        return p != null ? p : PARSERS.get(String.valueOf(cmd));
    }

    /** The sub-command of a body envelope (field 2), or -1. */
    public static int subCommand(ByteString body) {
        try {
            List<Long> values = UnknownFieldSet.parseFrom(body).getField(2).getVarintList();
            return values.isEmpty() ? -1 : values.get(0).intValue();
        } catch (Exception e) {
            return -1;
        }
    }
}
