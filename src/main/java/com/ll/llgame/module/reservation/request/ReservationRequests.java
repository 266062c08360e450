/*
 * Builds and sends each reservation request in the same three steps. It fills a protobuf payload
 * and wraps it in an envelope with version 0 and a command number that picks the operation. Then
 * buildRequest frames it under an outer type, and RequestManager posts the bytes to a configured
 * URL. Each method returns the boolean from send and leaves the reply to the caller's callback;
 * nothing here parses responses or keeps state. Most calls use Envelope, outer type 1505 and
 * reservationCenterUrl; only the appointment check uses CheckEnvelope, 1503 and
 * reservationAwardUrl.
 */
package com.ll.llgame.module.reservation.request;

import com.common.proto.AppInfoProto.CancelRequest;
import com.common.proto.AppInfoProto.Envelope;
import com.common.proto.AppInfoProto.GameIdRequest;
import com.common.proto.AppInfoProto.GiftCodeRequest;
import com.common.proto.AppInfoProto.GiftReceiveRequest;
import com.common.proto.AppInfoProto.ListParams;
import com.common.proto.AppInfoProto.PageParams;
import com.common.proto.AppInfoProto.RewardDetailRequest;
import com.common.proto.AppInfoProto.RewardRequest;
import com.common.proto.AppInfoProto.SubmitContactRequest;
import com.common.proto.AppInfoProto.SubmitFeedbackRequest;
import com.protocol.message.GameCheckProto.CheckEnvelope;
import com.protocol.message.GameCheckProto.CheckParams;
import com.common.proto.AppInfoProto.RequestPacket;
import com.game.proto.net.RequestCallback;
import com.protocol.pb.net.RequestManager;
import com.ll.llgame.network.request.RequestBuilder;

import app.config.UrlConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReservationRequests extends RequestBuilder {

  /**
   * The single shared instance. The constructor is private and every request method is static, so
   * callers invoke the methods on the class.
   */
  public static final ReservationRequests instance = new ReservationRequests();

  private ReservationRequests() {

  }

  public static final boolean requestReservationStatus(int offset, int count, boolean isRefresh, RequestCallback callback) {
    // Offset and count pass through unchanged, so paging is up to the caller. For example, offset
    // 20 with count 10 asks for items 21 to 30.
    PageParams pageParams = PageParams.newBuilder().setOffset(offset).setCount(count).build();

    Envelope envelope = Envelope.newBuilder().setPageParams(pageParams)
        .setVersion(0)
        .setCommand(23)
        .build();
    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestReservationDetail(long gameId, RequestCallback callback) {
    // The game id is the only input. requestReserveGame sends the same GameIdRequest with command
    // 3 instead of 5, so the command number alone tells the two apart.
    GameIdRequest gameIdRequest = GameIdRequest.newBuilder().setGameId(gameId).build();

    Envelope envelope = Envelope.newBuilder().setGameIdRequest(gameIdRequest)
        .setVersion(0)
        .setCommand(5)
        .build();
    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestReservationRewardInfo(RequestCallback callback) {
    // Paging is fixed at offset 0 and count 5, so this always asks for the first five entries.
    ListParams listParams = ListParams.newBuilder().setOffset(0).setCount(5).build();

    Envelope envelope = Envelope.newBuilder().setListParams(listParams)
        .setVersion(0)
        .setCommand(25)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestCancelReservations(boolean isEmpty, List<Long> list, RequestCallback callback) {
    CancelRequest.Builder req = CancelRequest.newBuilder();
    Intrinsics.checkNotNullExpressionValue(req, "req");
    // The flag and the list exclude each other. When isEmpty is true, the cancel-all flag is set
    // and list is never read, so it may be null. Otherwise only the listed game ids go out, and an
    // empty list sends no ids with cancel-all false.
    req.setCancelAll(isEmpty);
    if (!isEmpty) {
      req.addAllGameIds(list);
    }
    req.build();

    // setCancelRequest is given the builder itself, so the flag and ids set above are what gets
    // sent.
    Envelope envelope = Envelope.newBuilder().setCancelRequest(req)
        .setVersion(0)
        .setCommand(17)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestMyReward(RequestCallback callback) {
    // The reward request carries no fields; command 19 alone identifies it.
    RewardRequest reward = RewardRequest.newBuilder().build();

    Envelope envelope = Envelope.newBuilder().setRewardRequest(reward)
        .setVersion(0)
        .setCommand(19)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestReservationReward(long id, RequestCallback callback) {
    RewardDetailRequest reward = RewardDetailRequest.newBuilder().setId(id).build();

    Envelope envelope = Envelope.newBuilder().setRewardDetailRequest(reward)
        .setVersion(0)
        .setCommand(27)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestSubmitContact(String gameName, String contact, RequestCallback callback) {
    // A null gameName or contact makes the generated protobuf setter throw NullPointerException,
    // so callers must pass real strings.
    SubmitContactRequest req = SubmitContactRequest.newBuilder().setGameName(gameName).setContact(contact).build();

    Envelope envelope = Envelope.newBuilder().setSubmitContactRequest(req)
        .setVersion(0)
        .setCommand(29)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestSubmitFeedback(long gameId, String content, RequestCallback callback) {
    // As with the contact request, a null content makes the setter throw before anything is sent.
    SubmitFeedbackRequest req = SubmitFeedbackRequest.newBuilder().setGameId(gameId).setContent(content).build();

    Envelope envelope = Envelope.newBuilder().setSubmitFeedbackRequest(req)
        .setVersion(0)
        .setCommand(31)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        callback
    );
  }

  public static final boolean requestGiftReceive(int offset, int count, RequestCallback requestCallback) {
    // Unlike most methods here, the callback is checked up front, and a null one throws before any
    // request is built.
    Intrinsics.checkNotNullParameter(requestCallback, "callback");
    GiftReceiveRequest req = GiftReceiveRequest.newBuilder().setOffset(offset).setCount(count).build();

    Envelope envelope = Envelope.newBuilder().setGiftReceiveRequest(req)
        .setVersion(0)
        .setCommand(33)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        requestCallback
    );
  }

  public static final boolean requestGiftCode(int offset, int count, RequestCallback requestCallback) {
    Intrinsics.checkNotNullParameter(requestCallback, "callback");
    GiftCodeRequest req = GiftCodeRequest.newBuilder().setOffset(offset).setCount(count).build();

    Envelope envelope = Envelope.newBuilder().setGiftCodeRequest(req)
        .setVersion(0)
        .setCommand(35)
        .build();

    RequestPacket frame = buildRequest(1505, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl,
        frame.toByteArray(),
        requestCallback
    );
  }

  public static final boolean requestAppointmentCheck(int offset, int count, RequestCallback requestCallback) {
    Intrinsics.checkNotNullParameter(requestCallback, "callback");
    // Paged with offset and count like the gift requests, but the payload is a CheckParams, so it
    // cannot travel in the Envelope the other calls share.
    CheckParams params = CheckParams.newBuilder().setOffset(offset).setCount(count).build();

    CheckEnvelope envelope = CheckEnvelope.newBuilder().setCheckParams(params)
        .setVersion(0)
        .setCommand(7)
        .build();

    RequestPacket frame = buildRequest(1503, envelope.toByteArray());

    return RequestManager.getInstance().send(UrlConfig.reservationAwardUrl,
        frame.toByteArray(),
        requestCallback
    );
  }

  /** Reserves one game for the user (1505/3); the reservation lists show it from then on. */
  public static final boolean requestReserveGame(long gameId, RequestCallback callback) {
    // The GameIdRequest builder is passed unbuilt and the envelope builds it. The result is the
    // same payload as requestReservationDetail, under command 3.
    Envelope envelope = Envelope.newBuilder().setGameIdRequest(GameIdRequest.newBuilder().setGameId(gameId))
        .setVersion(0)
        .setCommand(3)
        .build();
    RequestPacket frame = buildRequest(1505, envelope.toByteArray());
    return RequestManager.getInstance().send(UrlConfig.reservationCenterUrl, frame.toByteArray(), callback);
  }

}
