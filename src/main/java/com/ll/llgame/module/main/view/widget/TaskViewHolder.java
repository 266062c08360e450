/*
 * Instead of a nested list, binding inflates one holder_task_item row per TaskRowItem into a
 * LinearLayout. Each row is filled by a throwaway TaskItemViewHolder that is not kept.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.TaskListItem;
import com.ll.llgame.module.main.item.TaskRowItem;

/** The task module: one row (TaskItemViewHolder) per task of the list. */
public class TaskViewHolder extends d_2<TaskListItem> {
    private final LinearLayout rows;

    public TaskViewHolder(View itemView) {
        super(itemView);
        rows = itemView.findViewById(R.id.holder_task_rows);
    }

    @Override
    public void a(TaskListItem data) {
        super.a(data);
        // Clearing first keeps a rebind from stacking new rows on top of the previous item's rows.
        rows.removeAllViews();
        for (c_2 item : data.getTaskItems()) {
            // Entries of any other type are skipped and add no row.
            if (item instanceof TaskRowItem) {
                // attachToRoot false applies the parent's layout params without adding the row;
                // addView below adds it after it has been filled.
                View row = LayoutInflater.from(itemView.getContext()).inflate(R.layout.holder_task_item, rows, false);
                new TaskItemViewHolder(row).a((TaskRowItem) item);
                rows.addView(row);
            }
        }
    }
}
