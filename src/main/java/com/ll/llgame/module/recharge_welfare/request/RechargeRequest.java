/*
 * Builds and sends discount-related requests for a game. Each method wraps one sub-request in a
 * DiscountRequest with flag 0 and its own type value, packs the bytes with buildRequest under
 * 8001, and posts them to UrlConfig.gameDiscountUrl through the RequestSender singleton. The
 * returned boolean is whatever send returns, and the reply arrives through the given callback.
 */
package com.ll.llgame.module.recharge_welfare.request;

import com.game.proto.DiscountProto;
import com.common.proto.AppInfoProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;
import com.ll.llgame.network.request.RequestBuilder;
import com.xxlib.utils.log.Logger;

import app.config.UrlConfig;

public class RechargeRequest extends RequestBuilder {

  /**
   * Uses type 1. pkgName must be non-null, because protobuf builders reject a null string with a
   * NullPointerException.
   */
  public static boolean requestGameDiscount(int gameId, String pkgName,
      RequestCallback requestCallback) {

    DiscountProto.GameDiscountReq subRequest = DiscountProto.GameDiscountReq.newBuilder()
        .setPkgName(pkgName).setGameId(gameId).build();
    DiscountProto.DiscountRequest msg = DiscountProto.DiscountRequest.newBuilder()
        .setGameDiscountReq(subRequest)
        .setFlag(0)
        .setType(1)
        .build();
    AppInfoProto.RequestPacket request = buildRequest(8001, msg.toByteArray());
    return RequestSender.getInstance().send(UrlConfig.gameDiscountUrl, request.toByteArray(),
        requestCallback);
  }

  /**
   * Logs every argument under the GameDiscountRequest tag before building. gameAmount fills the
   * amount field and payAmount fills discountAmount, and the request uses type 5.
   */
  public static boolean requestCardDiscount(int gameId, String pkgName, int cardType, int cardId,
      int gameAmount, float payAmount, RequestCallback requestCallback) {
    Logger.log("GameDiscountRequest", "gameId : " + gameId);
    Logger.log("GameDiscountRequest", "pkgName : " + pkgName);
    Logger.log("GameDiscountRequest", "cardType : " + cardType);
    Logger.log("GameDiscountRequest", "cardId : " + cardId);
    Logger.log("GameDiscountRequest", "amount : " + gameAmount);
    Logger.log("GameDiscountRequest", "discountAmount : " + payAmount);
    DiscountProto.CardDiscountReq subRequest = DiscountProto.CardDiscountReq.newBuilder()
        .setPkgName(pkgName).setGameId(gameId).setCardType(cardType).setCardId(cardId)
        .setAmount(gameAmount).setDiscountAmount(payAmount).build();
    DiscountProto.DiscountRequest msg = DiscountProto.DiscountRequest.newBuilder()
        .setCardDiscountReq(subRequest)
        .setFlag(0)
        .setType(5)
        .build();
    AppInfoProto.RequestPacket request = buildRequest(8001, msg.toByteArray());
    return RequestSender.getInstance().send(UrlConfig.gameDiscountUrl, request.toByteArray(),
        requestCallback);
  }

  /**
   * Follows the same flow as requestGameDiscount and differs only in its coupon sub-request and
   * the type value 3.
   */
  public static boolean requestGameCoupon(int gameId, String pkgName,
      RequestCallback requestCallback) {
    DiscountProto.GameCouponReq subRequest = DiscountProto.GameCouponReq.newBuilder()
        .setPkgName(pkgName).setGameId(gameId).build();
    DiscountProto.DiscountRequest msg = DiscountProto.DiscountRequest.newBuilder()
        .setGameCouponReq(subRequest)
        .setFlag(0)
        .setType(3)
        .build();
    AppInfoProto.RequestPacket request = buildRequest(8001, msg.toByteArray());
    return RequestSender.getInstance().send(UrlConfig.gameDiscountUrl, request.toByteArray(),
        requestCallback);
  }
}
