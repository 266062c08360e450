/*
 * Decodes the body of a reply packet into the protobuf type that matches its command id, once
 * PayRequests has registered this parser with ResponseHandler. A nonzero packet result or an
 * unlisted command gives null, and parseRawResponse always returns null.
 */
package com.ll.llgame.module.gp_pay.request;

import com.proto.model.AccountProto;
import com.common.proto.AppInfoProto;
import com.protocol.pb.AppRecommendProto;
import com.protocol.pb.PayProto;
import com.protocol.pb.UserCenterProto;
import com.game.proto.net.ApiResponse;
import com.protocol.pb.net.ResponseHandler;

public class PayResponseParser implements ResponseHandler.Parser {
    @Override
    public ApiResponse parseRawResponse(byte[] requestData, String rspParam) {
        return null;
    }

    @Override
    public Object parseBody(int commandId, AppInfoProto.RequestPacket packet) throws Exception {
        // Any nonzero result skips parsing; PayWebViewActivity then sees a null result and takes
        // its failure path.
        if (packet.getResult() != 0) {
            return null;
        }
        // 按命令号解析响应体
        if (commandId == 1056) {
            return PayProto.PayCenterMessage.parseFrom(packet.getBody());
        } else if (commandId == 1205) {
            return AccountProto.AccountResponse.parseFrom(packet.getBody());
        } else if (commandId == 1211) {
            return AppRecommendProto.AppRecommendResponse.parseFrom(packet.getBody());
        } else if (commandId == 8001) {
            // Unlike the other branches, 8001 parses packet.getBody().toByteArray() rather than the body
            // itself.
            return UserCenterProto.UserGameResponse.parseFrom(packet.getBody().toByteArray());
        }
        // Unknown ids give null rather than an exception; only protobuf parse errors propagate.
        return null;
    }

}
