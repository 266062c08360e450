/*
 * Assembles a new BaseReq on every call from the current user's uin and login key and the
 * process-wide cached client info.
 */
package com.ll.llgame.request.common;

import com.common.proto.AppInfoProto;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.network.request.ClientInfoUtils;

/**
 * The base parameters a request body carries: the signed-in user's uin and login key and the
 * client info, read fresh on each call.
 */
public final class CommonParams {
    private CommonParams() {
    }

    public static AppInfoProto.BaseReq get() {
        // getClientInfo lives in a Kotlin companion object without a static bridge, so Java
        // reaches it through Companion.
        return AppInfoProto.BaseReq.newBuilder()
                .setUin(UserInfoManager.getUserInfo().getUin())
                .setLoginKey(UserInfoManager.getUserInfo().getLoginKey())
                .setClientInfo(ClientInfoUtils.Companion.getClientInfo())
                .build();
    }
}
