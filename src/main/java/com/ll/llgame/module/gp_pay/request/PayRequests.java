package com.ll.llgame.module.gp_pay.request;

import com.google.b.c_2;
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

/**
 * Every request here wraps a PayCenterMessage with cmd type 1 in a packet for command 1056. The
 * sub command selects the operation: 1 for payment and state query, 3 for pre-commit, 5 for pay
 * center and 7 for order query.
 */
public class PayRequests {

    // 按请求类型选择请求地址
    private static String getAppId(int type) {
        // Type 1 goes to payCenterApiUrl and type 2 to productUrl. Any other type gets an empty
        // address, passed to RequestManager unchanged.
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
        // Keep this paired with getAppId so each type's key signs requests to that type's address.
        // Unknown types get an empty key.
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


        PayProto.PreCommitPaymentRequest precommentOrderReq = PayProto.PreCommitPaymentRequest.newBuilder()
                .setGameId(payParam.gameId).setProductId(payParam.productId)
                .setProductName(payParam.productName).setCount(payParam.count)
                .setPrice(payParam.price)
                .setUserId(payParam.userId)
                .setVoucherId(payParam.voucherId)
                .b();

        c_2 realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(3).setPreCommitPaymentRequest(precommentOrderReq)
                .b().bR();
        AppInfoProto.Packet reqBody = buildRequest(1056, realReq);

        // discountType serves as the request type, so only 1 and 2 pick a real address and key.
        String appId =  getAppId(discountType);
        String signKey = getSignKey(discountType);

        // Only this request uses sendRequestWithParam, with an empty string as the extra argument.
        return RequestManager.getInstance().sendRequestWithParam(appId, reqBody.bS(), requestCallback, "", signKey);
    }

    /**
     * The uin, login key and user name are read from UserInfoManager at call time, so a request
     * built before a login change carries the old identity. Outgoing packets always have result 0.
     */
    private static  AppInfoProto.Packet buildRequest(int cmdId, c_2 body) {
        AppInfoProto.AppInfo appInfo = CommonRequest.getInstance().createAppInfoBuilder()
                .setChannelId(CommonRequest.channelId)
                .setUserName(UserInfoManager.getInstance().getUserName())
                .b();

        AppInfoProto.PacketHeader ctrl = AppInfoProto.PacketHeader.newBuilder()
                .setCmdId(cmdId)
                .setRequestType(AppInfoProto.RequestType.RT_User)
                .setAppInfo(appInfo)
                .setUin(UserInfoManager.getInstance().getUin())
                .setLoginKey(UserInfoManager.getInstance().getLoginKey())
                .b();

        AppInfoProto.Packet reqBody = AppInfoProto.Packet.newBuilder()
                .setResult(0)
                .setHeader(ctrl)
                .setBody(c_2.a(body.d()))
                .b();
        return reqBody;
    }

    /**
     * 支付充值
     */
    public static boolean requestPay(PayOrderParam payParam, int discountType,
            RequestCallback requestCallback) {

        // Legacy is always false here. queryPayState sends the same sub command with legacy
        // derived from the discount type.
        PayProto.PaymentRequest orderRequestBody = PayProto.PaymentRequest.newBuilder()
                .setLegacy(false)
                .setGameId(payParam.gameId).setProductId(payParam.productId)
                .setProductName(payParam.productName).setCount(payParam.count)
                .setDescription(payParam.description)
                .setPrice(payParam.price)
                .setUserId(payParam.userId)
                .b();

        c_2 realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(1).setPaymentRequest(orderRequestBody)
                .b().bR();

        AppInfoProto.Packet reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(discountType);
        String signKey = getSignKey(discountType);

        return RequestManager.getInstance().sendRequest(appId, reqBody.bS(), requestCallback, signKey);
    }

    /**
     * 查询支付充值状态
     */
    public static boolean queryPayState(int discountType, RequestCallback requestCallback) {

        // Only type 1 counts as discount. Every other type sends legacy = true.
        boolean isDiscount = discountType == 1;
        // This PaymentRequest has no order fields, so the only user data sent is what buildRequest
        // puts in the header.
        PayProto.PaymentRequest orderRequestBody = PayProto.PaymentRequest.newBuilder()
                .setLegacy(!isDiscount)
                .b();

        c_2 realReq = PayProto.PayCenterMessage
                .newBuilder()
                .setCmdType(1)
                .setSubCmd(1).setPaymentRequest(orderRequestBody)
                .b().bR();

        AppInfoProto.Packet reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(discountType);

        String signKey = getSignKey(discountType);
        return RequestManager.getInstance().sendRequest(appId, reqBody.bS(), requestCallback, signKey);
    }

    /**
     * 充值 同步请求
     */
   public static ApiResponse requestPayCenter(PayChannelParam param, boolean isDiscount,
            int requestType) {

        // Logs the whole param through its string form.
        Logger.log("PayCenterRequest", "请求参数：" + param);
        // Total price is computed here as count × price, for example 3 × 600 = 1800. The builder,
        // not a built message, is passed to setPayCenterRequest below.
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


        c_2 realReq = PayProto.PayCenterMessage
                .newBuilder()
                .setCmdType(1)
                .setSubCmd(5).setPayCenterRequest(payBuilder)
                .b().bR();

        AppInfoProto.Packet reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(requestType);
        String signKey = getSignKey(requestType);

        // Returns the response directly instead of through a callback. Callers such as the QR
        // poller run it off the UI thread.
        return RequestManager.getInstance().sendSyncRequest(appId, reqBody.bS(), null, signKey, null);
    }

    /**
     * 查询订单状态
     */
    public static boolean queryOrderState(String orderId, int requestType,
            RequestCallback callback) {

        // Asynchronous order query with sub command 7. The outcome arrives through the callback.
        PayProto.OrderQueryRequest orderQueryReqBody = PayProto.OrderQueryRequest
                .newBuilder()
                .setOrderId(orderId)
                .b();

        c_2 realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(7)
                .setOrderQueryRequest(orderQueryReqBody)
                .b().bR();

        AppInfoProto.Packet reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(requestType);
        String signKey = getSignKey(requestType);

        // Callers handle a false return as a send failure, separately from onFailure.
        return RequestManager.getInstance().sendRequest(appId, reqBody.bS(), callback, signKey);
    }

    /**
     * 查询订单状态  同步
     */
    public static ApiResponse queryOrderStateSync(String orderId, int discountType) {

        // Same message as queryOrderState, but sent synchronously.
        PayProto.OrderQueryRequest orderQueryReqBody = PayProto.OrderQueryRequest
                .newBuilder()
                .setOrderId(orderId)
                .b();

        c_2 realReq = PayProto.PayCenterMessage.newBuilder()
                .setCmdType(1)
                .setSubCmd(7)
                .setOrderQueryRequest(orderQueryReqBody)
                .b().bR();

        AppInfoProto.Packet reqBody = buildRequest(1056, realReq);

        String appId =  getAppId(discountType);

        String signKey = getSignKey(discountType);

        return RequestManager.getInstance().sendSyncRequest(appId, reqBody.bS(), null, signKey, null);
    }

}
