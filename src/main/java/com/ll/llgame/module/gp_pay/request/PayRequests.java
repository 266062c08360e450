/*
 * Builds pay-center requests and sends them through RequestManager. Each pay-center call wraps a
 * protobuf payload in a PayCenterMessage with command type 1 and a sub-command. buildRequest(int,
 * ByteString) then puts those bytes into a RequestPacket under command 1056, with the current
 * user's credentials in the header. getAppId and getSignKey turn the integer type into the
 * destination and signing key. Calls that take a RequestCallback return RequestManager's boolean
 * and deliver the reply later. The Sync calls return the ApiResponse itself, so the calling thread
 * waits for it.
 */
package com.ll.llgame.module.gp_pay.request;

import com.google.protobuf.ByteString;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.gp_pay.core.PayChannelParam;
import com.ll.llgame.module.gp_pay.core.PayUtils;
import com.ll.llgame.module.gp_pay.model.PayOrderParam;
import com.ll.llgame.network.request.CommonRequest;
import com.common.proto.AppInfoProto;
import com.protocol.pb.PayProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.protocol.pb.net.RequestManager;
import com.xxlib.utils.log.Logger;
import app.config.UrlConfig;

public class PayRequests {
    static {
        // the pay center's replies are read by the pay module's own parser
        com.protocol.pb.net.ResponseHandler.setParser(new PayResponseParser());
    }

    // 按请求类型选择请求地址
    private static String getAppId(int type) {
        // Type 1 selects the pay-center API URL and type 2 the product URL; any other value yields
        // an empty string, which is still passed on as the destination.
        if (type == 1) {
            return UrlConfig.payCenterApiUrl;
        } else if (type == 2) {
            return UrlConfig.productUrl;
        } else {
            return "";
        }
    }

    // 按请求类型选择签名密钥
    private static String getSignKey(int type) {
        // Every caller passes the same value here and to getAppId, so the address and the key
        // always come from the same branch.
        if (type == 1) {
            return "YOUR_PAY_CENTER_SIGN_KEY";
        } else if (type == 2) {
            return "YOUR_SDK_SIGN_KEY";
        } else {
            return "";
        }
    }


    /**
     * 预提交支付请求
     */
    public static boolean requestPayAlt(PayOrderParam payParam, int discountType,
            RequestCallback requestCallback) {


        // payParam must be non-null, and its string fields must be too, because protobuf builders
        // throw NullPointerException on a null string.
        PayProto.PreCommitPaymentRequest precommentOrderReq = PayProto.PreCommitPaymentRequest.newBuilder()
                .setGameId(payParam.gameId).setProductId(payParam.productId)
                .setProductName(payParam.productName).setCount(payParam.count)
                .setPrice(payParam.price)
                .setUserId(payParam.userId)
                .setVoucherId(payParam.voucherId)
                .build();

        // Sub-command 3 carries the pre-commit payload, and the serialized message becomes the
        // body of the outer packet.
        ByteString realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(3).setPreCommitPaymentRequest(precommentOrderReq)
                .build().toByteString();
        // 1056 is the command id that PayResponseParser decodes as a PayCenterMessage.
        AppInfoProto.RequestPacket reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(discountType);
        String signKey = getSignKey(discountType);

        // This call alone goes through sendRequestWithParam, with an empty extra parameter. The
        // boolean is only what RequestManager returns on sending; the outcome arrives through
        // requestCallback.
        return RequestManager.getInstance().sendRequestWithParam(appId, reqBody.toByteArray(), requestCallback, "", signKey);
    }

    /**
     * Reads the uin, login key and user name from UserInfoManager when the request is built, so
     * every packet carries the credentials current at that moment.
     */
    private static  AppInfoProto.RequestPacket buildRequest(int cmdId, ByteString body) {
        AppInfoProto.AppInfo appInfo = CommonRequest.getInstance().createAppInfoBuilder()
                .setChannelId(CommonRequest.channelId)
                .setUserName(UserInfoManager.getInstance().getUserName())
                .build();

        AppInfoProto.RequestHeader ctrl = AppInfoProto.RequestHeader.newBuilder()
                .setCmd(cmdId)
                .setRequestType(AppInfoProto.RequestType.RT_User)
                .setAppInfo(appInfo)
                .setUin(UserInfoManager.getInstance().getUin())
                .setLoginKey(UserInfoManager.getInstance().getLoginKey())
                .build();

        // The outgoing result is 0; on replies, PayResponseParser treats any nonzero result as
        // failure.
        AppInfoProto.RequestPacket reqBody = AppInfoProto.RequestPacket.newBuilder()
                .setResult(0)
                .setHeader(ctrl)
                .setBody(body)
                .build();
        return reqBody;
    }

    /**
     * 支付充值
     */
    public static boolean requestPay(PayOrderParam payParam, int discountType,
            RequestCallback requestCallback) {

        // Legacy is false here; unlike the pre-commit call, this sends a description but no
        // voucher id.
        PayProto.PaymentRequest orderRequestBody = PayProto.PaymentRequest.newBuilder()
                .setLegacy(false)
                .setGameId(payParam.gameId).setProductId(payParam.productId)
                .setProductName(payParam.productName).setCount(payParam.count)
                .setDescription(payParam.description)
                .setPrice(payParam.price)
                .setUserId(payParam.userId)
                .build();

        ByteString realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(1).setPaymentRequest(orderRequestBody)
                .build().toByteString();

        AppInfoProto.RequestPacket reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(discountType);
        String signKey = getSignKey(discountType);

        return RequestManager.getInstance().sendRequest(appId, reqBody.toByteArray(), requestCallback, signKey);
    }

    /**
     * 查询支付充值状态
     */
    public static boolean queryPayState(int discountType, RequestCallback requestCallback) {

        // Only discountType 1 counts as discount. Any other value, such as 2, sets legacy to true,
        // and no order fields are sent with it.
        boolean isDiscount = discountType == 1;
        PayProto.PaymentRequest orderRequestBody = PayProto.PaymentRequest.newBuilder()
                .setLegacy(!isDiscount)
                .build();

        // Same envelope as requestPay (type 1, sub-command 1); the two calls differ only in the
        // PaymentRequest contents.
        ByteString realReq = PayProto.PayCenterMessage
                .newBuilder()
                .setCmdType(1)
                .setSubCmd(1).setPaymentRequest(orderRequestBody)
                .build().toByteString();

        AppInfoProto.RequestPacket reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(discountType);

        String signKey = getSignKey(discountType);
        return RequestManager.getInstance().sendRequest(appId, reqBody.toByteArray(), requestCallback, signKey);
    }

    /**
     * 充值 同步请求
     */
   public static ApiResponse requestPayCenter(PayChannelParam param, boolean isDiscount,
            int requestType) {

        Logger.log("PayCenterRequest", "请求参数：" + param);
        // The total is computed on the client as count * price, for example count 3 and price 600
        // give 1800. payType is converted by PayUtils before being set.
        PayProto.PayCenterRequest.Builder payBuilder = PayProto.PayCenterRequest.newBuilder()
                .setChannelId(param.channelId)
                .setPayType(PayUtils.convertPayType(param.payType))
                .setGameId(param.gameId)
                .setTotalPrice(param.count * param.price)
                .setProductId(param.productId)
                .setProductName(param.productName)
                .setCount(param.count)
                .setDescription(param.description)
                .setPrice(param.price)
                .setUserId(param.userId)
                .setVoucherId(param.voucherId)
                .setDiscount(isDiscount);


        // Sub-command 5; the builder is passed unbuilt, and protobuf builds it when it is set.
        ByteString realReq = PayProto.PayCenterMessage
                .newBuilder()
                .setCmdType(1)
                .setSubCmd(5).setPayCenterRequest(payBuilder)
                .build().toByteString();

        AppInfoProto.RequestPacket reqBody = buildRequest(1056, realReq);

        // requestType alone picks the address and key; isDiscount only travels inside the message.
        String appId =  getAppId(requestType);
        String signKey = getSignKey(requestType);

        // No callback is passed: the reply comes back as the return value.
        return RequestManager.getInstance().sendSyncRequest(appId, reqBody.toByteArray(), null, signKey, null);
    }

    /**
     * 查询订单状态
     */
    public static boolean queryOrderState(String orderId, int requestType,
            RequestCallback callback) {

        PayProto.OrderQueryRequest orderQueryReqBody = PayProto.OrderQueryRequest
                .newBuilder()
                .setOrderId(orderId)
                .build();

        // Sub-command 7 carries the order query; callers read the OrderQueryResponse from the
        // reply.
        ByteString realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(7)
                .setOrderQueryRequest(orderQueryReqBody)
                .build().toByteString();

        AppInfoProto.RequestPacket reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(requestType);
        String signKey = getSignKey(requestType);

        return RequestManager.getInstance().sendRequest(appId, reqBody.toByteArray(), callback, signKey);
    }

    /**
     * 查询订单状态  同步
     */
    public static ApiResponse queryOrderStateSync(String orderId, int discountType) {

        // Builds the same message as queryOrderState; PayQrWebActivity calls this from its polling
        // thread.
        PayProto.OrderQueryRequest orderQueryReqBody = PayProto.OrderQueryRequest
                .newBuilder()
                .setOrderId(orderId)
                .build();

        ByteString realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(7)
                .setOrderQueryRequest(orderQueryReqBody)
                .build().toByteString();

        AppInfoProto.RequestPacket reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(discountType);

        String signKey = getSignKey(discountType);

        return RequestManager.getInstance().sendSyncRequest(appId, reqBody.toByteArray(), null, signKey, null);
    }


    /**
     * The wallet's top-up form (pay types and amounts), command 1517 sub-command 7; the reply is a
     * RechargeProto.InitResponse. requestType 2 is the wallet.
     */
    public static boolean buildRequest(int requestType, RequestCallback callback) {
        // Here requestType becomes the platform type inside the message, rather than choosing an
        // address or key.
        byte[] body = com.protocol.pb.RechargeProto.RechargeMsg.newBuilder().setPlatformType(requestType)
                .setMsgType(7).build().toByteArray();
        // Wrapped by the shared RequestBuilder rather than this class's packet builder, and sent
        // without a sign key.
        return RequestManager.getInstance().sendRequest(UrlConfig.payUserInfoUrl,
                com.ll.llgame.network.request.RequestBuilder.buildRequest(1517, body).toByteArray(), callback);
    }
}
