/*
 * Keeps the caller's task list itself rather than a copy, so rows added to that list later show up
 * through getTaskItems.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

import java.util.List;

/** The mine tab's task module (type 3005): holds the task rows' list itself, so later rows show. */
public class TaskListItem extends c_2 {
    private final List<c_2> taskItems;

    public TaskListItem(List<c_2> taskItems) {
        this.taskItems = taskItems;
    }

    @Override
    public int g() {
        return 3005;
    }

    public List<c_2> getTaskItems() {
        return taskItems;
    }
}
