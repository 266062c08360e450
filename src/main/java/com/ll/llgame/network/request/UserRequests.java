/*
 * Builds user-related requests. Each method fills one sub-request, wraps it in a message with
 * platform type 0 and a message type, packs it with the inherited buildRequest under a command
 * that follows the message family (1217 SoftListMsg, 1501 UserMsg, 1505 UserCenterMsg, 1507
 * AppSettingMsg), and sends it to a URL fixed per method, so requests of one family still go to
 * different endpoints. Static methods are called on the class, the rest through INSTANCE, the only
 * instance since the constructor is private. The last two methods delegate building and sending to
 * DetailQuery.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.protocol.pb.AppSettingProto;
import com.protocol.pb.SoftListProto;
import com.proto.data.SoftProto;
import com.protocol.pb.UserCenterProto;
import com.protocol.pb.UserProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

import java.util.ArrayList;

public final class UserRequests extends RequestBuilder {

    /**
     * Needed for the instance methods; the static ones need no instance.
     */
    public static final UserRequests INSTANCE = new UserRequests();

    private UserRequests() {
    }

    public static final boolean sendSoftList(ArrayList<SoftProto.SoftBase> soft_base_list, RequestCallback callback) {
        // The whole list goes into one SoftBaseList in the caller's order, sent with message type
        // 1 to UrlConfig.packageStateUrl.
        SoftListProto.SoftBaseList softBaseList = SoftListProto.SoftBaseList.newBuilder()
                .addAllSoftBase(soft_base_list)
                .build();

        AppInfoProto.RequestPacket request = buildRequest(1217,
                SoftListProto.SoftListMsg.newBuilder().setPlatformType(0)
                        .setMsgType(1)
                        .setSoftBaseList(softBaseList)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.packageStateUrl, request.toByteArray(), callback);
    }

    //发送用户信息
    public final boolean sendUserAll(RequestCallback callback) {
        AppSettingProto.AppSettingGetAllReq getAll = AppSettingProto.AppSettingGetAllReq.newBuilder()
                .build();
        // An empty AppSettingGetAllReq, message type 7, sent to UrlConfig.homePageUrl rather than
        // the endpoints the other AppSettingMsg calls use.
        AppInfoProto.RequestPacket request = buildRequest(1507,
                AppSettingProto.AppSettingMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(7)
                        .setGetAll(getAll)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.homePageUrl,
                request.toByteArray(), callback);
    }

    public final boolean sendUserInfo(long uin, int hostid, int gameid, RequestCallback callback) {
        // User info, message type 5, goes to UrlConfig.gameListDetailUrl with the uin, host id and
        // game id.
        UserProto.UserInfoReq u_info = UserProto.UserInfoReq.newBuilder()
                .setUin(uin)
                .setHostId(hostid)
                .setGameId(gameid)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserInfo(u_info)
                        .setMsgType(5)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.gameListDetailUrl,
                request.toByteArray(), callback);
    }

    public static final boolean requestMyGameList(int hostid, int gameid, RequestCallback callback) {
        // requestMyGameList sends a UserSettingReq, message type 1, to the same gameListDetailUrl
        // as sendUserInfo.
        UserProto.UserSettingReq u_settings = UserProto.UserSettingReq.newBuilder()
                .setHostId(hostid)
                .setGameId(gameid)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserSetting(u_settings)
                        .setMsgType(1)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameListDetailUrl,
                request.toByteArray(), callback);
    }

    public final boolean sendUserStatus(int hostid, int gameid, RequestCallback callback) {
        UserProto.UserStatusReq u_status = UserProto.UserStatusReq.newBuilder()
                .setHostId(hostid)
                .setGameId(gameid)
                .build();
        // A UserStatusReq of type 9; this is the only UserMsg call sent to
        // UrlConfig.priceProtectUrl.
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserStatus(u_status)
                        .setMsgType(9)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.priceProtectUrl,
                request.toByteArray(), callback);
    }

    public static final boolean sendUserBind(long account, int hostid, int gameid, RequestCallback callback) {
        // Account, host id and game id go into a BindAccountReq, AppSettingMsg type 15, sent to
        // UrlConfig.gameListUrl.
        AppSettingProto.BindAccountReq u_bind = AppSettingProto.BindAccountReq.newBuilder()
                .setAccount(account)
                .setHostId(hostid)
                .setGameId(gameid)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1507,
                AppSettingProto.AppSettingMsg.newBuilder()
                        .setPlatformType(0)
                        .setBindAccount(u_bind)
                        .setMsgType(15)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameListUrl,
                request.toByteArray(), callback);
    }

    public final boolean sendUserLogs(RequestCallback callback) {
        // sendUserLogs and sendUserDetail both go to UrlConfig.paymentCenterUrl: type 9 with an
        // empty SdkLogsReq for the list, type 11 with an id for one entry.
        AppSettingProto.SdkLogsReq u_logs = AppSettingProto.SdkLogsReq.newBuilder()
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1507,
                AppSettingProto.AppSettingMsg.newBuilder()
                        .setPlatformType(0)
                        .setSdkLogs(u_logs)
                        .setMsgType(9)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.paymentCenterUrl,
                request.toByteArray(), callback);
    }

    public static final boolean requestMyRightsGameList(int hostid, int gameid, RequestCallback callback) {
        // requestMyRightsGameList sends a UserCheckReq, type 21, to
        // UrlConfig.gameListDetailAltUrl.
        UserProto.UserCheckReq u_check = UserProto.UserCheckReq.newBuilder()
                .setHostId(hostid)
                .setGameId(gameid)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserCheck(u_check)
                        .setMsgType(21)
                        .build()
                        .toByteArray()
        );
        return RequestSender.getInstance().send(UrlConfig.gameListDetailAltUrl,
                request.toByteArray(),
                callback);
    }

    public final boolean sendUserDetail(long id, RequestCallback callback) {
        // Only the log entry id is added; everything else matches sendUserLogs apart from message
        // type 11.
        AppSettingProto.SdkLogsDetailReq u_detail = AppSettingProto.SdkLogsDetailReq.newBuilder()
                .setId(id)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1507,
                AppSettingProto.AppSettingMsg.newBuilder()
                        .setPlatformType(0)
                        .setSdkLogsDetail(u_detail)
                        .setMsgType(11)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.paymentCenterUrl,
                request.toByteArray(),
                callback);
    }

    //查询用户偏好设置
    public final boolean sendUserPrefs(long uin, int hostid, int gameid, int orderorgroup, RequestCallback callback) {
        // The preferences query, type 27, adds orderorgroup to the usual uin, host id and game id.
        UserProto.UserPrefsReq u_prefs = UserProto.UserPrefsReq.newBuilder()
                .setUin(uin)
                .setHostId(hostid)
                .setGameId(gameid)
                .setOrderOrGroup(orderorgroup)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserPrefs(u_prefs)
                        .setMsgType(27)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.gameListUrl,
                request.toByteArray(),
                callback);
    }

    //查询用户群消息
    public final boolean sendUserGroup(long uin, int hostid, int gameid, RequestCallback callback) {
        // The group query, type 29, goes to the same gameListUrl as preferences and binding.
        UserProto.UserGroupReq u_group = UserProto.UserGroupReq.newBuilder()
                .setUin(uin)
                .setHostId(hostid)
                .setGameId(gameid)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserGroup(u_group)
                        .setMsgType(29)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.gameListUrl,
                request.toByteArray(),
                callback);
    }

    //查询用户关联用户信息
    public static final boolean requestAiRecommend(int sender_uin, long recipient_uin, int hostid, int gameid, RequestCallback callback) {
        // Fails fast on a null callback; the other arguments are primitives and need no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");

        // sender_uin is an int but recipient_uin a long; both go in as given, with message type 33
        // to UrlConfig.aiRecommendUrl.
        UserProto.UserRelationReq u_relation = UserProto.UserRelationReq.newBuilder()
                .setSenderUin(sender_uin)
                .setRecipientUin(recipient_uin)
                .setHostId(hostid)
                .setGameId(gameid)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(33)
                        .setUserRelation(u_relation)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.aiRecommendUrl,
                request.toByteArray(),
                callback);
    }

    // Default-argument bridge: bit 2 of the mask means recipient_uin was omitted
    public static boolean requestAiRecommend(int sender_uin, long recipient_uin, int hostid, int gameid, RequestCallback callback, int i, Object obj) {
        // Example: a mask of 2 replaces any recipient with 0, while a mask of 0 keeps the passed
        // value; no other bit changes anything.
        if ((i & 2) != 0) {
            recipient_uin = 0L;
        }
        return requestAiRecommend(sender_uin, recipient_uin, hostid, gameid, callback);
    }


    //查询用户中心信息
    public final boolean sendUserCenter(RequestCallback callback) {
        // Null check on the callback, then an empty UserCenterReq, type 37, under command 1505 to
        // UrlConfig.homePageUrl.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");

        UserCenterProto.UserCenterReq u_center = UserCenterProto.UserCenterReq.newBuilder()
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1505,
                UserCenterProto.UserCenterMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserCenter(u_center)
                        .setMsgType(37)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.homePageUrl,
                request.toByteArray(),
                callback);
    }

    //查询用户反馈
    public static boolean requestUserRebate(long uri, RequestCallback callback) {
        // The uri value is a long sent in a UserRemindReq, type 35, to UrlConfig.checkFanliUrl.
        UserProto.UserRemindReq u_flash = UserProto.UserRemindReq.newBuilder()
                .setUri(uri)
                .build();
        AppInfoProto.RequestPacket request = buildRequest(1501,
                UserProto.UserMsg.newBuilder()
                        .setPlatformType(0)
                        .setUserRemind(u_flash)
                        .setMsgType(35)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.checkFanliUrl,
                request.toByteArray(),
                callback);
    }

    /** Games recommended beside a game (kind 4: related games), from offset, count at a time. */
    public static boolean getRecommendList(int type, long gameId, int offset, int count, RequestCallback callback) {
        // Sets type, offset and count on the DetailQuery query for the game and sends it with the
        // recommend type to UrlConfig.aiRecommendUrl; no value is checked here.
        return DetailQuery.send(UrlConfig.aiRecommendUrl, DetailQuery.TYPE_RECOMMEND,
                DetailQuery.query(gameId).setType(type).setOffset(offset).setCount(count), callback);
    }

    /** The game's rebate rules and whether the user may apply. */
    public static boolean getUserRebate(long gameId, RequestCallback callback) {
        // Uses the same checkFanliUrl as requestUserRebate but goes through DetailQuery with the
        // user rebate type.
        return DetailQuery.send(UrlConfig.checkFanliUrl, DetailQuery.TYPE_USER_REBATE, DetailQuery.query(gameId), callback);
    }
}
