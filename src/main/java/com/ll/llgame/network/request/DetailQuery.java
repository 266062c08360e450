/*
 * Wraps the game detail page's queries into a request packet and hands it to the shared
 * RequestSender. A caller starts the parameters with query(gameId), adds any others the kind needs
 * to that builder, then passes it to send with a URL and one of the TYPE_ constants. send builds
 * the query, packs it into the body and returns whatever the sender returns.
 */
package com.ll.llgame.network.request;

import com.app.protocol.RequestProto;
import com.common.proto.AppInfoProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.RequestCallback;

/**
 * Sends one query of the game detail page's tabs: command 1501 (the game-data service), the query
 * kind as the body's request type, its parameters in a DetailQueryReq. The reply type of each kind
 * is registered in ResponseTypes.
 */
public final class DetailQuery extends RequestBuilder {
    public static final int TYPE_GAME_DETAIL = 31;
    public static final int TYPE_SOFT_DATA = 7;
    public static final int TYPE_STRATEGIES = 41;
    public static final int TYPE_ACTIVITIES = 47;
    public static final int TYPE_RECOMMEND = 49;
    public static final int TYPE_USER_REBATE = 51;
    public static final int TYPE_APPLY_REBATE = 53;
    public static final int TYPE_GAME_BOARD = 55;
    public static final int TYPE_BOARD_CANDIDATE = 57;
    public static final int TYPE_COMMENTS = 59;
    public static final int TYPE_GIFTS = 61;
    public static final int TYPE_NOTICES = 63;
    public static final int TYPE_ACCOUNTS = 65;
    public static final int TYPE_REMIND_RECOMMEND = 67;
    public static final int TYPE_REMIND_SUBMIT = 69;
    public static final int TYPE_LIKE = 71;
    /** The try-play tasks (TaskRequest.sendTryPlayTaskList, on tryTaskUrl). */
    public static final int TYPE_TRY_PLAY_TASKS = 73;

    private DetailQuery() {
    }

    /**
     * Only the game id is set here; the builder stays open for the kind's other parameters.
     */
    public static RequestProto.DetailQueryReq.Builder query(long gameId) {
        return RequestProto.DetailQueryReq.newBuilder().setGameId(gameId);
    }

    public static boolean send(String url, int type, RequestProto.DetailQueryReq.Builder query,
                               RequestCallback callback) {
        // The body (flag 0, the request type and the built query) is serialized first, and those
        // bytes go into the packet that buildRequest makes for the command.
        AppInfoProto.RequestPacket packet = buildRequest(1501, RequestProto.RequestData.newBuilder()
                .setFlag(0).setRequestType(type).setDetailQueryReq(query).build().toByteArray());
        return RequestSender.getInstance().send(url, packet.toByteArray(), callback);
    }
}
