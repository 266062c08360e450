/*
 * Sends setting requests under command 1513 to payCenterApiUrl, each inner message wrapped in a
 * SettingReq: cmd 7 for a game setting, 5 for a value and 1 for a query. All of them use the
 * byte-array buildRequest, which adds the stored login key.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.common.proto.SettingProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

public class SetRequest extends RequestBuilder {

    /**
     * Sends a game setting whose two flags are TaskData enums, passed straight into the
     * GameSettingReq as cmd 7.
     */
    public static boolean sendSetWithFlags(long gameId, com.GPXX.Proto.TaskData.OperationType setType,
                                           com.GPXX.Proto.TaskData.TaskType isWifi, RequestCallback callback) {
        SettingProto.GameSettingReq set = SettingProto.GameSettingReq.newBuilder()
                .setGameId(gameId)
                .setSetType(setType)
                .setIsWifi(isWifi)
                .build();
        // toByteArray selects the byte[] overload, which delegates with hasLoginKey true.
        AppInfoProto.RequestPacket packet = buildRequest(
                1513,
                SettingProto.SettingReq.newBuilder()
                        .setRequestType(0)
                        .setGameSettingReq(set)
                        .setCmd(7)
                        .build().toByteArray()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.payCenterApiUrl,packet.toByteArray(), callback);
    }

    /**
     * setType and setValue are always set, while intValue is optional: intValue 5 is sent, but
     * intValue 0 leaves the field out.
     */
    public static boolean sendSetValue(int setType, int setValue, long intValue,
                                       RequestCallback callback) {
        SettingProto.SetValueReq.Builder builder = SettingProto.SetValueReq.newBuilder()
                .setSetType(setType)
                .setSetValue(setValue);
        // A value of 0 leaves the field unset
        if (intValue != 0) {
            builder.setIntValue(intValue);
        }
        SettingProto.SetValueReq value = builder.build();

        AppInfoProto.RequestPacket packet = buildRequest(
                1513,
                SettingProto.SettingReq.newBuilder()
                        .setRequestType(0)
                        .setSetValueReq(value)
                        .setCmd(5)
                        .build().toByteArray()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.payCenterApiUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends a query type and value as cmd 1, setting both even when they are zero.
     */
    public static boolean sendSetQuery(int queryType, int value, RequestCallback callback) {
        SettingProto.SetQueryReq query = SettingProto.SetQueryReq.newBuilder()
                .setQueryType(queryType)
                .setValue(value).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1513,
                SettingProto.SettingReq.newBuilder()
                        .setRequestType(0)
                        .setSetQueryReq(query)
                        .setCmd(1)
                        .build().toByteArray()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.payCenterApiUrl, packet.toByteArray(), callback);
    }

}
