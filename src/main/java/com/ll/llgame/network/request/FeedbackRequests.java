/*
 * Sends one user feedback report: the common base request from CommonParams, the phone id, the
 * text, the device model from Build.MODEL, the feedback type, an optional version name and
 * optional images are put in a Feedback, which travels in a FeedbackMsg of message type 5 under
 * command 1001 to UrlConfig.baseApiUrl; the send result is returned and the reply goes to the
 * callback.
 */
package com.ll.llgame.network.request;

import android.os.Build;
import android.text.TextUtils;

import com.ll.llgame.request.common.CommonParams;
import com.common.proto.AppInfoProto;
import com.protocol.pb.FeedbackProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

import java.util.ArrayList;

public class FeedbackRequests extends RequestBuilder {
    // 发送问题反馈
    public static boolean sendFeedback(FeedbackProto.FeedbackType feedbackType, String phoneId, String feedbackContent,
                                       String versionName, int versionCode, ArrayList<AppInfoProto.IconInfo> images, RequestCallback callback) {
        AppInfoProto.BaseReq reqBase = CommonParams.get();

        FeedbackProto.Feedback.Builder b_feedback = FeedbackProto.Feedback.newBuilder()
                .setBaseReq(reqBase)
                .setPhoneId(phoneId)
                .setContent(feedbackContent)
                .setPlatformType(0)
                .setModel(Build.MODEL)
                .setFeedbackType(feedbackType);
        // versionCode decides which field receives versionName
        if (!TextUtils.isEmpty(versionName)) {
            // For example versionCode 1 fills the version name, 3 fills the extra field, and 2, or
            // an empty name, leaves both unset.
            if (versionCode == 1) {
                b_feedback.setVersionName(versionName);
            } else if (versionCode == 3) {
                b_feedback.setVersionNameExtra(versionName);
            }
        }

        // A null or empty image list adds nothing to the report.
        if (images != null && images.size() > 0) {
            b_feedback.addAllImages(images);
        }

        b_feedback.build();


        // Passing the builder lets setFeedback build the Feedback with every field set above.
        AppInfoProto.RequestPacket request = buildRequest(1001,
                FeedbackProto.FeedbackMsg.newBuilder()
                        .setPlatformType(0)
                        .setMsgType(5)
                        .setFeedback(b_feedback)
                        .build()
                        .toByteArray()
        );

        return RequestSender.getInstance().send(UrlConfig.baseApiUrl,
                request.toByteArray(), callback);
    }
}
