/*
 * Fills a task row from the TaskInfo inside a TaskRowItem. Progress and reward are formatted
 * through string resources, and the whole info is handed to the TaskButton.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.common.proto.TaskProto;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.TaskRowItem;

/** One task: title, description, progress, its reward and its state (TaskButton). */
public class TaskItemViewHolder extends d_2<TaskRowItem> {
    private final TextView title;
    private final TextView desc;
    private final TextView reward;
    private final TaskButton button;

    public TaskItemViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.holder_task_item_title);
        desc = itemView.findViewById(R.id.holder_task_item_desc);
        reward = itemView.findViewById(R.id.holder_task_item_reward);
        button = itemView.findViewById(R.id.holder_task_item_btn);
    }

    @Override
    public void a(TaskRowItem data) {
        super.a(data);
        TaskProto.TaskInfo info = data.getTaskInfo();
        if (info == null) {
            // With no TaskInfo it returns before touching any view.
            return;
        }
        title.setText(info.getTitle());
        // The format gets description, progress and target in that order; for example, progress 2
        // and target 5 fill the second and third arguments.
        desc.setText(itemView.getContext().getString(R.string.mine_task_progress, info.getDesc(),
                info.getProgress(), info.getTarget()));
        reward.setText(itemView.getContext().getString(R.string.mine_task_reward, info.getReward()));
        // The button receives the full TaskInfo rather than single fields.
        button.setData(info);
    }
}
