/*
 * Sends order queries under command 1512 to payUserInfoUrl, each an inner message inside an
 * OrderReq whose cmd names it: 11 for a page of order info, 13 for one order's detail, 5 for the
 * list and 7 for status. Every method packs through buildOrderPacket instead of the inherited
 * buildRequest, so the channel id in the client info is replaced. Each posts with the
 * four-argument send that takes an extra fixed string.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.common.proto.OrderProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;
import com.google.protobuf.ByteString;

public class OrderRequest extends RequestBuilder {

    /**
     * Asks for count orders beginning at start; neither value is range checked here.
     */
    public static boolean sendOrderInfo(int count, int start, RequestCallback callback) {
        OrderProto.OrderInfoReq infoReq = OrderProto.OrderInfoReq.newBuilder()
                .setCount(count)
                .setStart(start).build();

        AppInfoProto.RequestPacket packet = buildOrderPacket(
                1512,
                OrderProto.OrderReq.newBuilder()
                        .setRequestType(0)
                        .setOrderInfoReq(infoReq)
                        .setCmd(11)
                        .build().toByteString()
        );

        // The fourth argument is the same fixed string in all four senders of this class.
        return RequestSender.getInstance().send(NetConfig.UrlConfig.payUserInfoUrl, packet.toByteArray(), callback, "YOUR_16_CHAR_KEY");
    }

    /**
     * Asks for one order's detail, with flag passed through as given.
     */
    public static boolean sendOutlayInfo(int orderId, int flag, RequestCallback callback) {
        OrderProto.OrderDetailReq detailReq = OrderProto.OrderDetailReq.newBuilder()
                .setOrderId(orderId)
                .setFlag(flag).build();

        AppInfoProto.RequestPacket packet = buildOrderPacket(
                1512,
                OrderProto.OrderReq.newBuilder()
                        .setRequestType(0)
                        .setOrderDetailReq(detailReq)
                        .setCmd(13)
                        .build().toByteString()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.payUserInfoUrl, packet.toByteArray(), callback, "YOUR_16_CHAR_KEY");
    }

    public static boolean sendOrderList(RequestCallback callback) {
        OrderProto.OrderListReq listReq = OrderProto.OrderListReq.newBuilder().build();
        AppInfoProto.RequestPacket packet = buildOrderPacket(
                1512,
                OrderProto.OrderReq.newBuilder()
                        .setRequestType(0)
                        .setOrderListReq(listReq)
                        .setCmd(5)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.payUserInfoUrl, packet.toByteArray(), callback, "YOUR_16_CHAR_KEY");
    }

    public static boolean sendOrderStatus(RequestCallback callback) {
        OrderProto.OrderStatusReq statusReq = OrderProto.OrderStatusReq.newBuilder().build();

        AppInfoProto.RequestPacket packet = buildOrderPacket(
                1512,
                OrderProto.OrderReq.newBuilder()
                        .setRequestType(0)
                        .setOrderStatusReq(statusReq)
                        .setCmd(7)
                        .build().toByteString()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.payUserInfoUrl, packet.toByteArray(), callback, "YOUR_16_CHAR_KEY");
    }

    // Order requests carry a fixed channel id in the client info
    private static AppInfoProto.RequestPacket buildOrderPacket(int commandId, ByteString subRequest) {
        // toBuilder starts from the client info and only the new message gets the changed channel
        // id, since protobuf messages are immutable, so other requests built from getClientInfo
        // are not affected. parseInt of a fixed numeric string cannot fail.
        AppInfoProto.ClientInfo client2 = ClientInfoUtils.Companion.getClientInfo().toBuilder().setChannelId(Integer.parseInt("102607")).build();
        // The rest of the header matches buildRequest(int, ByteString): type RT_User, with the
        // stored uin and login key read at call time.
        AppInfoProto.RequestHeader header = AppInfoProto.RequestHeader.newBuilder()
                .setCmd(commandId)
                .setRequestType(AppInfoProto.RequestType.RT_User)
                .setClientInfo(client2)
                .setUin(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getUin())
                .setLoginKey(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getLoginKey()).build();

        // Version is 0 here as in RequestBuilder, and the body is copied into a fresh ByteString
        // through a byte array, keeping the same bytes.
        return AppInfoProto.RequestPacket.newBuilder()
                .setVersion(0)
                .setHeader(header)
                .setBody(ByteString.copyFrom(subRequest.toByteArray()))
                .build();
    }
}
