/*
 * Builds account and settings requests as protobuf messages and sends them to the server. Each
 * static method fills an inner request message and wraps it in an AccountProto.AccountResponse
 * envelope with result 0 and a method-specific command number (a SettingsRequest for settings). It
 * turns the envelope's bytes into a RequestPacket through RequestBuilder.buildRequest and hands
 * the packet bytes and the caller's callback to RequestSender. The method returns whatever
 * RequestSender.send returns. The verify-code login, one-pass login and registration methods also
 * read the UserCenterEngine channel, stamp it into ClientInfo and pick a buildRequest overload
 * that carries it. No state is kept between calls, so the methods can be called in any order.
 */
package com.ll.llgame.module.account.request;

import android.text.TextUtils;

import com.proto.model.AccountProto;
import com.protocol.message.SettingsProto;
import com.protocol.message.XXPBBase;
import com.common.proto.AppInfoProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;
import com.ll.llgame.engine.user.UserCenterEngine;
import com.ll.llgame.network.request.RequestBuilder;
import com.ll.llgame.network.client.ClientInfoHelper;
import com.xxlib.utils.FileDigest;
import com.xxlib.utils.HashUtils;
import com.xxlib.utils.file.FileUtils;
import com.xxlib.utils.log.Logger;

import app.config.RankConfig;
import app.config.UrlConfig;

import kotlin.text.StringsKt;

import java.io.File;

/**
 * @Description: {用户相关网络请求}
 */
public final class AccountRequest extends RequestBuilder {

    /**
     * Shared singleton; every request method below is static and does not use it.
     */
    public static final AccountRequest INSTANCE = new AccountRequest();

    /**
     * Private so that INSTANCE is the only instance reachable through normal construction.
     */
    private AccountRequest() {
    }

    /**
     * Sends command 13 carrying only a ChannelInfo that wraps the current ClientInfo; there is no
     * user input, so the result depends only on device and client state.
     */
    public static final boolean requestAccountInfo(RequestCallback callback) {

        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();
        AccountProto.ChannelInfo info = AccountProto.ChannelInfo.newBuilder().setClientInfo(clientInfo).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(13)
                .setChannelInfo(info).build();

        // Every account method uses packet id 1205 and userAccountUrl; only requestAppSettings
        // uses a different id and URL.
        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    /**
     * 密码登录
     */
    public static final boolean requestPasswordLogin(String phoneNum, String password, String salt, RequestCallback callback) {

        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();
        // The password is never sent as typed: HashUtils.hash is applied to the salt prepended to
        // it, so salt "ab" and password "123" hash the string "ab123". Login type 102
        // distinguishes this from the other command-15 logins, and the configured channel key is
        // attached.
        AccountProto.LoginRequest loginRequest = AccountProto.LoginRequest.newBuilder().setLoginType(102).setClientInfo(clientInfo)
                .setAccount(phoneNum).setPassword(HashUtils.hash(salt + password)).setChannelKey(RankConfig.channelKey).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(15)
                .setLoginRequest(loginRequest).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());

        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    public static final boolean requestLoginWithVerifyCode(String accountName, String verifyCode, RequestCallback callback) {

        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();

        // When a positive channel is set, ClientInfo is rebuilt with that channel; otherwise the
        // plain ClientInfo is used. If the NumberFormatException is caught, clientInfo keeps the
        // plain value and the request still goes out.
        if (UserCenterEngine.getInstance().getChannel() > 0) {
            try {
                Logger.log("UserInfoRequest", "requestLoginWithVerifyCode channel:" + UserCenterEngine.getInstance().getChannel());
                // A protobuf message cannot be modified, so a builder is seeded from a fresh
                // ClientInfo to produce a copy with the channel set.
                XXPBBase.ClientInfo.Builder builder = XXPBBase.ClientInfo.newBuilder(ClientInfoHelper.getClientInfo());
                clientInfo = builder.setChannel(UserCenterEngine.getInstance().getChannel()).build();

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Verify-code login is login type 105 and carries the code in its own field, with no
        // password.
        AccountProto.LoginRequest loginRequest = AccountProto.LoginRequest.newBuilder().setLoginType(105).setClientInfo(clientInfo)
                .setAccount(accountName).setVerifyCode(verifyCode).setChannelKey(RankConfig.channelKey).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(15)
                .setLoginRequest(loginRequest).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());

        // With a positive channel, the packet built just above is replaced by one from the
        // overload that takes the channel. The channel then travels both inside ClientInfo and at
        // packet level.
        if (UserCenterEngine.getInstance().getChannel() > 0) {
            packet = RequestBuilder.buildRequest(1205, response.toByteArray(), UserCenterEngine.getInstance().getChannel());
        }
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    /**
     * 一键登录
     */
    public static final boolean requestLoginByOnePass(String accountName, String appToken, String requestId,
                                               RequestCallback callback) {

        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();

        // Same channel stamping as the verify-code login: a positive channel is copied into
        // ClientInfo, and on NumberFormatException the plain ClientInfo is kept.
        if (UserCenterEngine.getInstance().getChannel() > 0) {
            try {
                Logger.log("UserInfoRequest", "requestLoginByOnePass channel:" + UserCenterEngine.getInstance().getChannel());
                XXPBBase.ClientInfo.Builder builder = XXPBBase.ClientInfo.newBuilder(ClientInfoHelper.getClientInfo());
                clientInfo = builder.setChannel(UserCenterEngine.getInstance().getChannel()).build();

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // One-pass login is login type 106 and sends the app token and request id instead of a
        // password or code.
        AccountProto.LoginRequest loginRequest = AccountProto.LoginRequest.newBuilder()
                .setLoginType(106).setClientInfo(clientInfo)
                .setAccount(TextUtils.isEmpty(accountName) ? "一键登录" : accountName).setAppToken(appToken)
                .setRequestId(requestId).setChannelKey(RankConfig.channelKey).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(15).setLoginRequest(loginRequest).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());

        if (UserCenterEngine.getInstance().getChannel() > 0) {
            // As in the verify-code login, a positive channel makes the packet be rebuilt with the
            // channel overload.
            packet = RequestBuilder.buildRequest(1205, response.toByteArray(), UserCenterEngine.getInstance().getChannel());
        }
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    public static final boolean requestUnbind(String uid, RequestCallback callback) {
        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();
        // Unbinding reuses the login command 15 with login type 103 and the uid as account, with
        // no channel key.
        AccountProto.LoginRequest loginRequest = AccountProto.LoginRequest.newBuilder().setLoginType(103).setClientInfo(clientInfo)
                .setAccount(uid).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(15)
                .setLoginRequest(loginRequest).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    public static final boolean requestSubmitReport(long uid, String source, int category, String content,
                                                    RequestCallback callback) {
        // The uid is not put in the report message; it reaches the server only through the
        // buildRequest overload below, together with source.
        AccountProto.SubmitReportRequest report = AccountProto.SubmitReportRequest.newBuilder().setCategory(category).setContent(content).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setSubmitReportRequest(report)
                .setCmd(25).build();

        // A null or empty source is normalized to "" before it reaches buildRequest.
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray(), uid, source);

        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    public static final boolean requestAppSettings(RequestCallback callback) {

        // An empty SettingsInfo is enough for this request; it goes out as packet 1507 to
        // homePageUrl rather than the account URL.
        SettingsProto.SettingsInfo settingsInfo = SettingsProto.SettingsInfo.newBuilder().build();

        SettingsProto.SettingsRequest settingsRequest = SettingsProto.SettingsRequest.newBuilder().setResult(0)
                .setCmd(5)
                .setSettingsInfo(settingsInfo).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1507, settingsRequest.toByteArray());
        return RequestSender.getInstance().send(UrlConfig.homePageUrl, packet.toByteArray(), callback);
    }

    /**
     * 获取短信验证码
     *
     * @param webCodeType 1 - 带手机号验证，2 - 带 sesToken 验证
     */
    public static final boolean requestVerifyCode(String accountName, String sesToken, String mobileNum,
                                           String captchaRandstr, int webCodeType, boolean isGeet, RequestCallback callback) {
        AccountProto.SendCodeRequest.Builder req = AccountProto.SendCodeRequest.newBuilder().setClientInfo(ClientInfoHelper.getClientInfo())
                .setAccountName(accountName).setIsGeet(isGeet);

        // The flag passed to buildRequest depends on webCodeType. Type 1 adds phone and captcha
        // and passes false; type 2 adds the sesToken and passes true. Any other value, for example
        // 3, adds neither field and still passes true.
        boolean useWebCode = true;
        if (webCodeType == 1) {
            req.setPhoneNum(mobileNum).setCaptchaRandstr(captchaRandstr);
            useWebCode = false;
        } else if (webCodeType == 2) {
            req = req.setSesToken(sesToken);
        }

        // The builder itself is handed to the envelope, so the phone, token and isGeet set above
        // are captured when the envelope is built.
        AccountProto.AccountResponse verifyCodeByTypeResp = AccountProto.AccountResponse.newBuilder()
                .setResult(0).setSendCodeRequest(req).setCmd(9).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, verifyCodeByTypeResp.toByteArray(), useWebCode);
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    public static final boolean requestLoginByToken(final String accToken, RequestCallback callback) {

        // 登录请求
        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();

        // Token login puts the access token in the account field with login type 101. Unlike the
        // password and code logins, it sends no channel key.
        AccountProto.LoginRequest loginRequest = AccountProto.LoginRequest.newBuilder().setLoginType(101).setClientInfo(clientInfo)
                .setAccount(accToken).build();

        AccountProto.AccountResponse loginResponse = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(15)
                .setLoginRequest(loginRequest).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, loginResponse.toByteArray());

        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    /**
     * 渠道用户绑定账号
     */
    public static final boolean requestChannelBind(String uid, String channelName, int channelType, RequestCallback callback) {

        // The int channelType is mapped to the ChannelType enum by its protobuf number; the bind
        // goes out as command 5.
        AccountProto.ChannelBindRequest req = AccountProto.ChannelBindRequest.newBuilder().setClientInfo(ClientInfoHelper.getClientInfo())
                .setUid(uid).setChannelName(channelName).setChannelType(AccountProto.ChannelType.valueOf(channelType)).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0).setChannelBindRequest(req)
                .setCmd(5).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    public static final boolean requestSetChannel(String channelName, int channelType, RequestCallback callback) {

        // Sets the channel name and type for the current client and sends them as command 3,
        // without a uid.
        AccountProto.SetChannelRequest channelRequest = AccountProto.SetChannelRequest.newBuilder().
                setClientInfo(ClientInfoHelper.getClientInfo()).setChannelName(channelName).
                setChannelType(AccountProto.ChannelType.valueOf(channelType)).build();

        AccountProto.AccountResponse channelResponse = AccountProto.AccountResponse.newBuilder().setResult(0).setSetChannelRequest(channelRequest)
                .setCmd(3).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, channelResponse.toByteArray());

        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    /**
     * 注册账号
     *
     * @param recommender   推荐者用户名
     * @param recommendCode 推荐码
     */
    public static final boolean registerAccount(String nickName, String userName, String cipherPassword, String recommender, String recommendCode,
                                         RequestCallback callback) {
        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();
        // Registration stamps a positive channel into ClientInfo the same way as the login
        // methods, keeping the plain ClientInfo on NumberFormatException.
        if (UserCenterEngine.getInstance().getChannel() > 0){
            try{
                Logger.log("UserInfoRequest", "registerAccount channel:" + UserCenterEngine.getInstance().getChannel());
                XXPBBase.ClientInfo.Builder builder = XXPBBase.ClientInfo.newBuilder(ClientInfoHelper.getClientInfo());
                clientInfo = builder.setChannel(UserCenterEngine.getInstance().getChannel()).build();

            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        // cipherPassword is forwarded as given, with no hashing here, unlike requestPasswordLogin.
        // Recommender and recommend code are always set.
        AccountProto.RegisterRequest request = AccountProto.RegisterRequest.newBuilder().setClientInfo(clientInfo)
                .setNickName(nickName).setUserName(userName).setPassword(cipherPassword)
                .setRecommender(recommender).setRecommendCode(recommendCode).build();

        AccountProto.AccountResponse rsp = AccountProto.AccountResponse.newBuilder()
                .setResult(0).setRegisterRequest(request).setCmd(1).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, rsp.toByteArray());

        // With a positive channel, the packet is rebuilt with the channel overload, as in the
        // logins.
        if (UserCenterEngine.getInstance().getChannel() > 0) {
            packet = RequestBuilder.buildRequest(1205, rsp.toByteArray(), UserCenterEngine.getInstance().getChannel());
        }
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    /**
     * 安全验证
     */
    public static final boolean requestSecurityCheck(String verifyCode, RequestCallback callback) {

        // The security check sends only the verification code as command 45, with no ClientInfo.
        AccountProto.SecurityCheckRequest rsp = AccountProto.SecurityCheckRequest.newBuilder().setVerifyCode(verifyCode).build();

        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0).setSecurityCheckRequest(rsp)
                .setCmd(45).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());

        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    public static final boolean updateAccountInfo(String uid, String name, String sex, String sign, RequestCallback callback) {
        // The update flags are fixed at 6 whatever is supplied. The name is always set, while
        // gender and sign are added only when non-empty.
        AccountProto.ProfileRequest.Builder req = AccountProto.ProfileRequest.newBuilder().setClientInfo(ClientInfoHelper.getClientInfo()).setUid(uid).setName(name).setUpdateFlags(6L);
        if (!TextUtils.isEmpty(sex)) {
            req.setGender(sex);
        }
        if (!TextUtils.isEmpty(sign)) {
            req.setSign(sign);
        }
        req.build();

        // Profile updates share command 23 with uploadAvatar and updateUserInfo; the builder is
        // placed in the envelope directly.
        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205,
                AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(23)
                        .setProfileRequest(req).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    /**
     * 修改头像
     */
    public static final boolean uploadAvatar(File avatarFile, RequestCallback callback) {
        XXPBBase.IconInfo iconInfo = null;

        // A null file or an empty absolute path skips the icon block, leaving iconInfo null.
        if (avatarFile != null && !TextUtils.isEmpty(avatarFile.getAbsolutePath())) {
            XXPBBase.ImageFormat iconFormat = XXPBBase.ImageFormat.FT_None;
            // The format comes from a case-sensitive suffix test on the name. "a.jpg" gives JPG,
            // but "a.JPG" and "a.jpeg" fall through to the PNG default.
            if (StringsKt.endsWith(avatarFile.getName(), "jpg", false)) {
                iconFormat = XXPBBase.ImageFormat.FT_JPG;
            } else if (StringsKt.endsWith(avatarFile.getName(), "png", false)) {
                iconFormat = XXPBBase.ImageFormat.FT_PNG;
            } else {
                iconFormat = XXPBBase.ImageFormat.FT_PNG;   // default is <FT_PNG>
            }

            // If reading fails, the data stays an empty array, while the size field below still
            // reports avatarFile.length().
            byte[] iconByte = new byte[0];
            try {
                iconByte = FileUtils.readBytes(avatarFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Concatenating onto "" turns the digest result into a String; if it throws, the
            // failure is logged and an empty digest is sent.
            String sig = "";
            try {
                sig += FileDigest.calculate(avatarFile);
            } catch (Exception e) {
                Logger.log("UserInfoRequest", e);
            }

            // The icon id is always 0 and the bytes are copied into a ByteString. For a file that
            // does not exist, File.length() gives 0.
            iconInfo = XXPBBase.IconInfo.newBuilder().setIconId(0)
                    .setFormat(iconFormat).setSize(avatarFile.length())
                    .setDigest(sig)
                    .setData(com.google.protobuf.ByteString.copyFrom(iconByte))
                    .build();
        }

        // update user info request
        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();
        // Update flag 64 (0x40) is the same bit updateUserInfo sets when an icon is included.
        AccountProto.ProfileRequest.Builder req = AccountProto.ProfileRequest.newBuilder().setUpdateFlags(64).setIconInfo(iconInfo).setClientInfo(clientInfo);
        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(23).setProfileRequest(req).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());

        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }

    /**
     * 修改用户信息
     *
     * @param headFile  头像
     * @param signature 个性签名
     * @param sex       性别
     * @param callback  回调
     */
    public static final boolean updateUserInfo(File headFile, String signature, int sex, RequestCallback callback) {
        XXPBBase.IconInfo iconInfo = null;

        // Same icon packing as uploadAvatar: suffix-based format, an empty array when the read
        // fails and an empty digest when hashing fails.
        if (headFile != null && !TextUtils.isEmpty(headFile.getAbsolutePath())) {
            XXPBBase.ImageFormat iconFormat = XXPBBase.ImageFormat.FT_None;
            // The suffix test is case-sensitive, so upper-case or "jpeg" names are sent as PNG.
            if (StringsKt.endsWith(headFile.getName(), "jpg", false)) {
                iconFormat = XXPBBase.ImageFormat.FT_JPG;
            } else if (StringsKt.endsWith(headFile.getName(), "png", false)) {
                iconFormat = XXPBBase.ImageFormat.FT_PNG;
            } else {
                iconFormat = XXPBBase.ImageFormat.FT_PNG;   // default is <FT_PNG>
            }

            byte[] iconByte = new byte[0];
            try {
                iconByte = FileUtils.readBytes(headFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            String sig = "";
            try {
                sig += FileDigest.calculate(headFile);
            } catch (Exception e) {
                Logger.log("UserInfoRequest", e);
            }

            iconInfo = XXPBBase.IconInfo.newBuilder().setIconId(0)
                    .setFormat(iconFormat).setSize(headFile.length())
                    .setDigest(sig)
                    .setData(com.google.protobuf.ByteString.copyFrom(iconByte))
                    .build();
        }

        // update user info request
        XXPBBase.ClientInfo clientInfo = ClientInfoHelper.getClientInfo();
        // The flags start at 0 and gain one bit per field actually set: 0x100 for signature, 0x40
        // for icon and 0x80 for sex. For example, a signature and a sex with no file give 0x180.
        AccountProto.ProfileRequest.Builder req = AccountProto.ProfileRequest.newBuilder().setUpdateFlags(0L).setClientInfo(clientInfo);
        if (!TextUtils.isEmpty(signature)) {
            req.setSignature(signature);
            req.setUpdateFlags(req.getUpdateFlags() | 0x100L);
        }
        if (iconInfo != null) {
            req = req.setIconInfo(iconInfo);
            req.setUpdateFlags(req.getUpdateFlags() | 0x40L);
        }
        // The int sex is mapped through the XXSex enum, and XXSex_None leaves both the sex field
        // and its flag bit unset.
        if (XXPBBase.XXSex.XXSex_None != XXPBBase.XXSex.valueOf(sex)) {
            req.setSex(XXPBBase.XXSex.valueOf(sex));
            req.setUpdateFlags(req.getUpdateFlags() | 0x80L);
        }

        // Sent as the same command 23 used by the other profile updates, so the flag bits tell the
        // server which fields the request carries.
        AccountProto.AccountResponse response = AccountProto.AccountResponse.newBuilder().setResult(0)
                .setCmd(23).setProfileRequest(req).build();

        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, response.toByteArray());

        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }
}
