/*
 * Turns a command id and an encoded body into a RequestPacket whose header marks the request
 * RT_User and carries client info and the user's identity. The request classes in this package
 * call these overloads and hand the packet bytes to RequestSender. The overloads differ in where
 * the uin and login key come from, whether the login key is set, and whether the client info's
 * server type is overridden. Version is always 0, and user info is read at build time, so a packet
 * reflects whoever is logged in at that moment.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.google.protobuf.ByteString;

/**
 * Wraps a command body into a request packet carrying the user's header.
 */
public abstract class RequestBuilder {

    /**
     * Shorthand that always includes the login key.
     */
    public static AppInfoProto.RequestPacket buildRequest(int cmd, byte[] body) {
        return buildRequest(cmd, body, true);
    }

    /**
     * With hasLoginKey false the login key field stays unset, while the uin is still taken from
     * the stored user info.
     */
    public static AppInfoProto.RequestPacket buildRequest(int cmd, byte[] body, boolean hasLoginKey) {
        AppInfoProto.RequestHeader.Builder header = AppInfoProto.RequestHeader.newBuilder()
                .setCmd(cmd)
                .setRequestType(AppInfoProto.RequestType.RT_User)
                .setClientInfo(ClientInfoUtils.Companion.getClientInfo())
                .setUin(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getUin());
        if (hasLoginKey) {
            // Builder setters return the same builder, so the reassignment keeps working on one
            // header builder.
            header = header.setLoginKey(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getLoginKey());
        }

        return AppInfoProto.RequestPacket.newBuilder()
                .setVersion(0)
                .setHeader(header)
                .setBody(ByteString.copyFrom(body))
                .build();
    }

    /**
     * Takes the uin and login key from the caller instead of the stored user info; the rest of the
     * header is built the same way.
     */
    public static AppInfoProto.RequestPacket buildRequest(int cmd, byte[] body, long uin, String loginKey) {
        AppInfoProto.RequestHeader.Builder header = AppInfoProto.RequestHeader.newBuilder()
                .setCmd(cmd)
                .setRequestType(AppInfoProto.RequestType.RT_User)
                .setClientInfo(ClientInfoUtils.Companion.getClientInfo())
                .setUin(uin)
                .setLoginKey(loginKey);

        return AppInfoProto.RequestPacket.newBuilder()
                .setVersion(0)
                .setHeader(header)
                .setBody(ByteString.copyFrom(body))
                .build();
    }

    /**
     * Copies the client info and overrides only its server type. For example, serverType 2 puts 2
     * in the header's client info, while every other field stays as getClientInfo returned it.
     */
    public static AppInfoProto.RequestPacket buildRequest(int cmd, byte[] body, int serverType) {
        AppInfoProto.ClientInfo client = AppInfoProto.ClientInfo.newBuilder(ClientInfoUtils.Companion.getClientInfo())
                .setServerType(serverType)
                .build();
        AppInfoProto.RequestHeader.Builder header = AppInfoProto.RequestHeader.newBuilder()
                .setCmd(cmd)
                .setRequestType(AppInfoProto.RequestType.RT_User)
                .setClientInfo(client)
                .setUin(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getUin())
                .setLoginKey(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getLoginKey());

        return AppInfoProto.RequestPacket.newBuilder()
                .setVersion(0)
                .setHeader(header)
                .setBody(ByteString.copyFrom(body))
                .build();
    }

    /**
     * Builds the same header as the byte-array form with the login key; the body ByteString is
     * copied through a byte array into a new ByteString.
     */
    public static AppInfoProto.RequestPacket buildRequest(int cmd, ByteString body) {
        AppInfoProto.RequestHeader header = AppInfoProto.RequestHeader.newBuilder()
                .setCmd(cmd)
                .setRequestType(AppInfoProto.RequestType.RT_User)
                .setClientInfo(ClientInfoUtils.Companion.getClientInfo())
                .setUin(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getUin())
                .setLoginKey(com.ll.llgame.backsdk.UserInfoManager.getUserInfo().getLoginKey()).build();

        return AppInfoProto.RequestPacket.newBuilder()
                .setVersion(0)
                .setHeader(header)
                .setBody(ByteString.copyFrom(body.toByteArray()))
                .build();
    }
}
