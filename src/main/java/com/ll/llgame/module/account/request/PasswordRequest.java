package com.ll.llgame.module.account.request;

import com.common.proto.AppInfoProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.RequestBuilder;
import com.proto.model.AccountProto;
import com.xxlib.utils.HashUtils;

import app.config.UrlConfig;

/**
 * Sets or changes the login password (account command 1205, sub-command 27). Passwords travel
 * hashed the way registration sends them, so the server compares them with what it stored.
 */
public final class PasswordRequest {
    private PasswordRequest() {
    }

    /** The password as registration and password changes send it. */
    public static String cipher(String password) {
        return HashUtils.hash(password);
    }

    /**
     * @param oldPassword the current password, or null when a verify code proves the owner
     * @param verifyCode  the SMS code of a reset, or null
     */
    public static boolean requestSetPassword(String oldPassword, String newPassword, String verifyCode,
                                             RequestCallback callback) {
        AccountProto.SetPasswordRequest.Builder req = AccountProto.SetPasswordRequest.newBuilder()
                .setNewPassword(cipher(newPassword));
        if (oldPassword != null) {
            req.setOldPassword(cipher(oldPassword));
        }
        if (verifyCode != null) {
            req.setVerifyCode(verifyCode);
        }
        AccountProto.AccountResponse body = AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(27)
                .setSetPasswordRequest(req).build();
        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1205, body.toByteArray());
        return RequestSender.getInstance().send(UrlConfig.userAccountUrl, packet.toByteArray(), callback);
    }
}
