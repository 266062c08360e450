// Stand-in server (see StandInServer): task command 1510 from the task rows and each user's task
// states (kept in memory). States: 0 not started, 1 started, 2 done, 3 claimed, 4 cancelled.
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.common.proto.TaskProto;

import java.util.Map;

final class TaskCommands {
    private TaskCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{1, 3, 5, 17, 19, 21, 23, 25, 31, 33}) {
            s.on(null, 1510, sub, TaskCommands::handle);
        }
    }

    /** The user's tasks, the task rows first seen not started. */
    static Map<Long, TaskProto.TaskInfo> tasks(StandInServer server, long uin) {
        Map<Long, TaskProto.TaskInfo> tasks = Written.map(server, "task", uin);
        synchronized (tasks) {
            for (String[] r : server.data().rows("task")) {
                tasks.computeIfAbsent(Written.l(r[0]), id -> withState(TaskProto.TaskInfo.newBuilder().setTaskId(id)
                        .setTitle(r[1]).setDesc(r[2]).setTarget(Written.i(r[3])).setReward(Written.i(r[4]))
                        .setMediaId(Written.l(r[5])).setType(1).setStatus(0).build()));
            }
        }
        return tasks;
    }

    /** The task button's state from the status: 2 rewarded, 8 done not rewarded, 4 not done. */
    static TaskProto.TaskInfo withState(TaskProto.TaskInfo t) {
        return t.toBuilder().setState(t.getStatus() == 3 ? 2 : t.getStatus() == 2 ? 8 : 4).build();
    }

    private static StandInServer.Reply handle(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                              StandInServer server) throws Exception {
        TaskProto.TaskReq req = TaskProto.TaskReq.parseFrom(body);
        TaskProto.TaskResponse.Builder res = TaskProto.TaskResponse.newBuilder().setRequestType(req.getRequestType()).setCmd(req.getCmd());
        if (!Written.loggedIn(header)) {
            return StandInServer.Reply.fail(1001, res.setResult(1001).build());
        }
        Map<Long, TaskProto.TaskInfo> tasks = tasks(server, header.getUin());
        synchronized (tasks) {
            res.setResult(0);
            long id;
            switch (req.getCmd()) {
                case 1: id = req.getTaskProgressReq().getTaskId(); break;
                case 17: id = req.getTaskDetailReq().getTaskId(); break;
                case 19: id = req.getTaskClaimReq().getTaskId(); break;
                case 21: id = req.getTaskQueryReq().hasTaskId() ? req.getTaskQueryReq().getTaskId() : -1; break;
                case 23: id = req.getTaskCancelReq().getTaskId(); break;
                case 31: id = req.getTaskSkipReq().getTaskId(); break;
                case 33: id = req.getTaskBonusReq().getTaskId(); break;
                default: id = -1; break;
            }
            TaskProto.TaskInfo task = tasks.get(id);
            if (id != -1 && task == null) {
                return StandInServer.Reply.fail(1004, res.setResult(1004).build());
            }
            switch (req.getCmd()) {
                case 1: // progress: one step toward the target, done at the target
                    if (task.getStatus() <= 1) {
                        int p = Math.min(task.getTarget(), task.getProgress() + 1);
                        task = task.toBuilder().setProgress(p).setStatus(p >= task.getTarget() ? 2 : 1).build();
                    }
                    break;
                case 19: // claim: only a done task
                case 33: // bonus: the same as a claim for one task
                    if (task.getStatus() != 2) {
                        return StandInServer.Reply.fail(1011, res.setResult(1011).setTask(task).build());
                    }
                    task = task.toBuilder().setStatus(3).build();
                    res.setReward(task.getReward());
                    break;
                case 21: // start one task (or list all without a task id)
                    if (task != null && (task.getStatus() == 0 || task.getStatus() == 4)) {
                        task = task.toBuilder().setStatus(1).build();
                    }
                    break;
                case 23:
                    if (task.getStatus() <= 1) {
                        task = task.toBuilder().setStatus(4).build();
                    }
                    break;
                case 31: // skip: counts as done
                    if (task.getStatus() <= 1) {
                        task = task.toBuilder().setProgress(task.getTarget()).setStatus(2).build();
                    }
                    break;
                case 3: { // reward of a task id: the reward rows' sum of claimed tasks
                    int sum = 0;
                    for (TaskProto.TaskInfo t : tasks.values()) {
                        if (t.getStatus() == 3) {
                            sum += t.getReward();
                        }
                    }
                    res.setReward(sum);
                    break;
                }
                default:
                    break;
            }
            if (task != null) {
                task = withState(task);
                tasks.put(task.getTaskId(), task);
                res.setTask(task);
            }
            TaskProto.TaskListRes.Builder list = TaskProto.TaskListRes.newBuilder();
            for (TaskProto.TaskInfo t : tasks.values()) {
                boolean listed;
                switch (req.getCmd()) {
                    case 5: listed = req.getTaskListReq().getMediaId() == 0 || t.getMediaId() == req.getTaskListReq().getMediaId(); break;
                    case 25: listed = t.getStatus() == 1; break; // poll: tasks under way
                    case 21: listed = id == -1; break;
                    default: listed = false; break;
                }
                if (listed) {
                    list.addTaskList(t);
                }
            }
            res.setTaskListRes(list);
        }
        return StandInServer.Reply.ok(res.build());
    }
}
