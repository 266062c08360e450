/*
 * Sends item-pay requests under command 1525 and posts them to gameListDetailUrl. Each method
 * builds one inner request and wraps it in an ItemPayReq whose cmd names it: 1 for a pair, 3 for a
 * code, 5 for a value and 7 for detail. The ByteString buildRequest overload then packs it.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.common.proto.ItemPayProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

public final class ItemRequest extends RequestBuilder {
    public static final ItemRequest INSTANCE = new ItemRequest();
    private ItemRequest() {}


    /**
     * Sends a value for a game and server type as cmd 5; gameId is a long here, while sendItemPair
     * takes an int.
     */
    public static boolean sendItemWithValue(int serverType, int value, long gameId, RequestCallback callback) {
    ItemPayProto.ItemValueReq itemValueReq =
        ItemPayProto.ItemValueReq.newBuilder().setServerType(serverType)
        .setValue(value)
        .setGameId(gameId).build();
    // The ByteString body path adds the stored uin and login key to the header, the same as the
    // byte-array path used by other request classes.
    AppInfoProto.RequestPacket packet = buildRequest(
               1525,
               ItemPayProto.ItemPayReq.newBuilder().setRequestType(0)
                       .setItemValueReq(itemValueReq)
                       .setCmd(5)
                       .build().toByteString()
       );
   return RequestSender.getInstance().send(NetConfig.UrlConfig.gameListDetailUrl, packet.toByteArray(), callback);
  }


    /**
     * Asks for the item pair of a game on a server type as cmd 1; the local itemValueReq holds an
     * ItemPairReq.
     */
    public static boolean sendItemPair(int gameId, int serverType, RequestCallback callback) {
    ItemPayProto.ItemPairReq itemValueReq =
            ItemPayProto.ItemPairReq.newBuilder().setGameId(gameId)
                    .setServerType(serverType)
                    .build();
    AppInfoProto.RequestPacket packet = buildRequest(
            1525,
            ItemPayProto.ItemPayReq.newBuilder().setRequestType(0)
                    .setItemPairReq(itemValueReq)
                    .setCmd(1)
                    .build().toByteString()
    );
    return RequestSender.getInstance().send(NetConfig.UrlConfig.gameListDetailUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends a numeric code for a server type as cmd 3.
     */
    public static boolean sendItemCode(int serverType, int code, RequestCallback callback) {
        ItemPayProto.ItemCodeReq itemCodeReq =
                ItemPayProto.ItemCodeReq.newBuilder().setServerType(serverType)
                        .setCode(code)
                        .build();
    AppInfoProto.RequestPacket packet = buildRequest(
                1525,
               ItemPayProto.ItemPayReq.newBuilder().setRequestType(0)
                       .setItemCodeReq(itemCodeReq)
                       .setCmd(3)
                       .build().toByteString()
       );

    return RequestSender.getInstance().send(NetConfig.UrlConfig.gameListDetailUrl, packet.toByteArray(), callback);
    }

    /**
     * Queries item detail for one game as cmd 7.
     */
    public static boolean queryItemDetail(long gameId, RequestCallback callback) {
        ItemPayProto.ItemDetailReq itemDetailReq = ItemPayProto.ItemDetailReq.newBuilder().setGameId(gameId).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1525,
                ItemPayProto.ItemPayReq.newBuilder().setRequestType(0)
                        .setItemDetailReq(itemDetailReq)
                        .setCmd(7)
                        .build().toByteString()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.gameListDetailUrl, packet.toByteArray(), callback);
    }
}
