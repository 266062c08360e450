/*
 * One task record per row; taskInfo stays null until setTaskInfo is called, so readers of
 * getTaskInfo must allow for null.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;
import com.common.proto.TaskProto;

/** One task of the mine tab's task list (type 3002). */
public class TaskRowItem extends c_2 {
    private TaskProto.TaskInfo taskInfo;

    @Override
    public int g() {
        return 3002;
    }

    public TaskProto.TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public TaskRowItem setTaskInfo(TaskProto.TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        return this;
    }
}
