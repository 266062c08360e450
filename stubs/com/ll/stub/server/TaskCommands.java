// Stand-in server (see StandInServer): the mine tab's task list (1513/1) from the task rows and each
// user's task states (kept in memory). States: 0 not started, 1 started, 2 done, 3 claimed, 4 cancelled.
package com.ll.stub.server;

import com.common.proto.TaskProto;

import java.util.Map;

final class TaskCommands {
    private TaskCommands() {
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
}
