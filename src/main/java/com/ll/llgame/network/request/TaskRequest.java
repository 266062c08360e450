/*
 * Sends task requests under command 1510, each inner message wrapped in a TaskReq whose cmd names
 * the operation. Progress, reward, list, detail and claim use requestType 1, while query, poll,
 * cancel, skip and bonus use 0. Poll and cancel go to azPromoUrl, the try-play list goes through
 * DetailQuery to tryTaskUrl, and the rest go to voucherUrl. Start and all share one private query
 * sender that treats -1 as no task id.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.common.proto.TaskProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

public class TaskRequest extends RequestBuilder {

    /**
     * Sends a task's progress with its url type and media id as cmd 1.
     */
    public static boolean sendTaskProgress(int urlType, int mediaId, long taskId,
                                        RequestCallback callback) {
        TaskProto.TaskProgressReq req = TaskProto.TaskProgressReq.newBuilder().setTaskId(taskId).setUrlType(urlType).setMediaId(mediaId).build();
        // The ByteString body selects the buildRequest overload that reads the uin and login key
        // from the stored user info at call time.
        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setTaskProgressReq(req)
                        .setRequestType(1)
                        .setCmd(1)
                        .build().toByteString()
        );
        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }


    /**
     * Sends reward type, reward id and media id as cmd 3.
     */
    public static boolean sendTaskReward(int rewardType, int rewardId, int mediaId,
                                         RequestCallback callback) {
        TaskProto.TaskRewardReq req = TaskProto.TaskRewardReq.newBuilder()
                .setRewardId(rewardId)
                .setMediaId(mediaId)
                .setRewardType(rewardType).build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setTaskRewardReq(req)
                        .setRequestType(1)
                        .setCmd(3)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }

    /**
     * Lists tasks for one media id as cmd 5; mediaId is a long here but an int in the progress and
     * reward calls.
     */
    public static boolean sendTaskList(long mediaId, RequestCallback callback) {
        TaskProto.TaskListReq req = TaskProto.TaskListReq.newBuilder().setMediaId(mediaId).build();

        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setTaskListReq(req)
                        .setRequestType(1)
                        .setCmd(5)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends a TaskDetailReq carrying the task id as cmd 17.
     */
    public static boolean sendTaskReceive(long taskId, RequestCallback callback) {
        TaskProto.TaskDetailReq req = TaskProto.TaskDetailReq.newBuilder().setTaskId(taskId).build();

        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setTaskDetailReq(req)
                        .setRequestType(1)
                        .setCmd(17)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends a claim for the task as cmd 19.
     */
    public static boolean sendTaskClaim(long taskId, RequestCallback callback) {
        TaskProto.TaskClaimReq req = TaskProto.TaskClaimReq.newBuilder().setTaskId(taskId).build();

        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setTaskClaimReq(req)
                        .setRequestType(1)
                        .setCmd(19)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }

    /**
     * Because sendTaskQuery treats -1 as no id, a taskId of -1 makes this the same request as
     * sendTaskAll. Any other value, including 0, is sent as the task id.
     */
    public static boolean sendTaskStart(long taskId, RequestCallback callback) {
        return sendTaskQuery(taskId, callback);
    }

    /**
     * Passes -1, so the cmd 21 query goes out with no task id set.
     */
    public static boolean sendTaskAll(RequestCallback callback) {
        return sendTaskQuery(-1, callback);
    }

    // A task id of -1 leaves the task unset
    private static boolean sendTaskQuery(long taskId, RequestCallback callback) {
        TaskProto.TaskQueryReq.Builder req = TaskProto.TaskQueryReq.newBuilder();
        // Only ids other than -1 are set, so 42 yields taskId 42 while -1 yields an empty
        // TaskQueryReq.
        if (taskId != -1) {
            req.setTaskId(taskId);
        }
        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setTaskQueryReq(req.build())
                        .setRequestType(0)
                        .setCmd(21)
                        .build().toByteString()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends an empty poll request as cmd 25; the byte-array body takes the buildRequest path with
     * hasLoginKey true.
     */
    public static boolean sendTaskPoll(RequestCallback callback) {
        TaskProto.TaskPollReq pollReq = TaskProto.TaskPollReq.newBuilder().build();
        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setRequestType(0)
                        .setCmd(25)
                        .setTaskPollReq(pollReq)
                        .build().toByteArray()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.azPromoUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends the task id as cmd 23, posted to the same azPromoUrl as the poll.
     */
    public static boolean sendTaskCancel(long taskId,
                                        RequestCallback callback) {
        TaskProto.TaskCancelReq req = TaskProto.TaskCancelReq.newBuilder()
                .setTaskId(taskId)
                .build();

        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setRequestType(0)
                        .setCmd(23)
                        .setTaskCancelReq(req)
                        .build().toByteArray()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.azPromoUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends the task id together with freeUpdateDay as cmd 31, both passed as given.
     */
    public static boolean sendTaskSkip(int freeUpdateDay, long taskId, RequestCallback callback) {
        TaskProto.TaskSkipReq req = TaskProto.TaskSkipReq.newBuilder()
                .setFreeUpdateDay(freeUpdateDay)
                .setTaskId(taskId).build();

        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setRequestType(0)
                        .setCmd(31)
                        .setTaskSkipReq(req)
                        .build().toByteArray()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }

    /**
     * Sends index, status and appBonusId for a task as cmd 33; none of these values are range
     * checked here.
     */
    public static boolean sendTaskBonus(int index, int status, int appBonusId, long taskId,
                                        RequestCallback callback) {
        TaskProto.TaskBonusReq req = TaskProto.TaskBonusReq.newBuilder()
                .setIndex(index)
                .setStatus(status)
                .setAppBonusId(appBonusId)
                .setTaskId(taskId).build();

        AppInfoProto.RequestPacket packet = buildRequest(
                1510,
                TaskProto.TaskReq.newBuilder()
                        .setRequestType(0)
                        .setCmd(33)
                        .setTaskBonusReq(req)
                        .build().toByteArray()
        );

        return RequestSender.getInstance().send(NetConfig.UrlConfig.voucherUrl, packet.toByteArray(), callback);
    }

    /**
     * The try-play tasks, a page from offset: every game's for gameId 0, else that game's. Posted to
     * tryTaskUrl as a DetailQuery (1501); the reply is a TryPlayTaskData.TryTaskListRes.
     */
    public static boolean sendTryPlayTaskList(long gameId, int offset, int count, RequestCallback callback) {
        // The query built from gameId gets offset and count set on it before it goes to
        // DetailQuery.send along with the try-play type and the callback.
        return DetailQuery.send(NetConfig.UrlConfig.tryTaskUrl, DetailQuery.TYPE_TRY_PLAY_TASKS,
                DetailQuery.query(gameId).setOffset(offset).setCount(count), callback);
    }
}
