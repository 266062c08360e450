/*
 * Sends gift-center requests, each an inner message wrapped in a GiftCenterReq whose cmd names the
 * operation, packed under command 1519 and posted to giftCenterUrl. The flag and status senders
 * are private instance methods, and the public static helpers reach them through the INSTANCE
 * singleton. The private constructor keeps INSTANCE the only instance. Every packet goes through
 * the byte-array buildRequest, which includes the stored login key, and each method returns the
 * result of RequestSender.send.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.proto.data.GiftProto;
import com.common.proto.MyGiftProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

public final class GiftRequest extends RequestBuilder {
    /**
     * This is the sole instance, needed because sendGiftFlag and sendGiftStatus are instance
     * methods while every public entry point is static.
     */
    public static final GiftRequest INSTANCE = new GiftRequest();
    private GiftRequest() {}

    /**
     * Queries one gift's info by id as cmd 5.
     */
    public static final boolean queryGiftInfo(long giftId, RequestCallback callback) {
      MyGiftProto.GiftInfoReq giftinfoReq = MyGiftProto.GiftInfoReq.newBuilder().setGiftId(giftId).build();
      AppInfoProto.RequestPacket packet = buildRequest(
                1519,
                MyGiftProto.GiftCenterReq.newBuilder().setRequestType(0)
                        .setGiftInfoReq(giftinfoReq)
                        .setCmd(5)
                        .build().toByteArray()
                );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.giftCenterUrl, packet.toByteArray(), callback);
    }

    /**
     * Queries the record for one gift as cmd 26, passing the id through unchecked.
     */
    public static final boolean queryGiftRecord(long giftId, RequestCallback callback) {
        MyGiftProto.GiftRecordReq giftRecordReq = MyGiftProto.GiftRecordReq.newBuilder().setGiftId(giftId).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1519,
                MyGiftProto.GiftCenterReq.newBuilder().setRequestType(0)
                        .setGiftRecordReq(giftRecordReq)
                        .setCmd(26)
                        .build().toByteArray()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.giftCenterUrl, packet.toByteArray(), callback);
    }

    /**
     * The boolean becomes 1 or 0 in isAll, so queryGiftAll sends isAll 1 with giftId -1. The
     * request is sent as cmd 7.
     */
    private final boolean sendGiftFlag(boolean all, long giftId, RequestCallback callback) {
        MyGiftProto.GiftFlagReq gflag = MyGiftProto.GiftFlagReq.newBuilder()
              .setGiftId(giftId)
              .setIsAll(all ? 1 : 0).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1519,
                MyGiftProto.GiftCenterReq.newBuilder().setRequestType(0)
                        .setGiftFlagReq(gflag)
                        .setCmd(7)
                        .build().toByteArray()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.giftCenterUrl, packet.toByteArray(), callback);
    }

    // A gift id of -1 together with the flag queries all gifts
    public static final boolean queryGiftAll(RequestCallback callback) {
        return INSTANCE.sendGiftFlag(true, -1, callback);
    }

    /**
     * Sends a code against a gift as cmd 9 with both values copied in as given; a null code would
     * make the protobuf string setter throw.
     */
    public static final boolean sendGiftCode(long giftId, String giftCode, RequestCallback callback) {
        MyGiftProto.GiftCodeReq giftCodeReq = MyGiftProto.GiftCodeReq
                .newBuilder()
                .setGiftId(giftId)
                .setGiftCode(giftCode)
                .build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1519,
                MyGiftProto.GiftCenterReq.newBuilder().setRequestType(0)
                        .setGiftCodeReq(giftCodeReq)
                        .setCmd(9)
                        .build().toByteArray()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.giftCenterUrl, packet.toByteArray(), callback);
    }

    /**
     * Reports a status for a gift in a game as cmd 3; the status is the MyGameGiftType value
     * chosen by one of the two notify methods below.
     */
    private final boolean sendGiftStatus(GiftProto.MyGameGiftType status, long giftId, int gameId, RequestCallback callback) {
        MyGiftProto.GiftStatusReq giftstatusReq = MyGiftProto.GiftStatusReq.newBuilder()
              .setGiftId(giftId)
              .setStatus(status)
              .setGameId(gameId).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1519,
      MyGiftProto.GiftCenterReq.newBuilder().setRequestType(0)
              .setGiftStatusReq(giftstatusReq)
              .setCmd(3)
              .build().toByteArray()
      );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.giftCenterUrl, packet.toByteArray(), callback);
    }

    /**
     * Passes the Got status through the shared status sender.
     */
    public static final boolean notifyGiftGot(long giftId, int gameId, RequestCallback callback) {
        return INSTANCE.sendGiftStatus(GiftProto.MyGameGiftType.LiuLiuXMyGameGiftType_Got, giftId, gameId, callback);
    }

    /**
     * Takes the same path as notifyGiftGot but with the OutOfDate status.
     */
    public static final boolean notifyGiftOutOfDate(long giftId, int gameId, RequestCallback callback) {
        return INSTANCE.sendGiftStatus(GiftProto.MyGameGiftType.LiuLiuXMyGameGiftType_OutOfDate, giftId, gameId, callback);
    }

    /**
     * Builds an exchange request from the shop order id, pay id, goods id, product id and ext
     * value, then sends it as cmd 28 like the other gift calls.
     */
    public static boolean sendGiftExchange(String shopOrderId, long payId,
                                          int shopGoodsId, int shopproductid, int ext,
                                          RequestCallback callback) {
        MyGiftProto.GiftExchangeReq giftExchangeReq =
                MyGiftProto.GiftExchangeReq.newBuilder()
                        .setShopOrderId(shopOrderId)
                        .setPayId(payId)
                        .setShopGoodsId(shopGoodsId)
                        .setShopProductId(shopproductid)
                        .setExt(ext)
                        .build();
        AppInfoProto.RequestPacket packet = buildRequest(
               1519,
               MyGiftProto.GiftCenterReq.newBuilder().setRequestType(0)
                       .setGiftExchangeReq(giftExchangeReq)
                       .setCmd(28)
                       .build().toByteArray()
       );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.giftCenterUrl, packet.toByteArray(), callback);
    }
}
