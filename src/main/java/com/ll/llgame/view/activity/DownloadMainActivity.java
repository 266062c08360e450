/*
 * Lists every download task DownloadTaskManager holds, one row per task with the game's icon and
 * name, a state text, downloaded and total sizes and a percentage bar. The rows are loaded once
 * from the manager; afterwards the screen listens to the manager and updates a row in place when
 * its task changes, matching by task id. Each row's game data is read through
 * DownloadInfo.initSoftDataFromFile with the task id when its item is made, not again on updates.
 */
package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.chad.library.a.a.f_2;
import com.game.proto.GameProto2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.biz.download.task.DownloadTask;
import com.ll.llgame.biz.download.task.DownloadTaskManager;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The 下载管理 page: every stored download task (DownloadTaskManager over DownloadDbHelper) with its
 * game (DownloadInfo), state and progress. Each row's download button pauses, continues or installs
 * the task; 删除 removes it. The rows follow the tasks through the manager's TaskListener.
 */
public class DownloadMainActivity extends BaseActivity implements DownloadTaskManager.TaskListener {
    /**
     * Indexed by the task's state number: state 1 shows 下载中, and a state outside 0 to 4 shows no
     * text.
     */
    private static final String[] STATE_TEXTS = {"等待中", "下载中", "已暂停", "下载完成", "下载失败"};

    private TaskAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_main);
        GPGameTitleBar titleBar = findViewById(R.id.download_main_title_bar);
        titleBar.setTitle("下载管理");
        titleBar.setLeftImgOnClickListener(v -> finish());

        adapter = new TaskAdapter();
        com.chad.library.a.a.d.b_2 emptyView = new com.chad.library.a.a.d.b_2();
        emptyView.a(this);
        emptyView.a((CharSequence) "暂无下载任务");
        adapter.a(emptyView);
        // The tasks come as one page from the database.
        adapter.a(new f_2<TaskItem>() {
            @Override
            public void onRequestData(int offset, int pageSize, com.chad.library.a.a.e_2<TaskItem> callback) {
                List<TaskItem> items = new ArrayList<>();
                // Every task comes back for offset 0 and an empty list for any later offset, so
                // the tasks are listed only once.
                if (offset == 0) {
                    for (DownloadTask task : DownloadTaskManager.getInstance().getAllTasks()) {
                        items.add(new TaskItem(task));
                    }
                }
                callback.a(items);
            }
        });
        adapter.a((c_2.a_2) (a, view, position) -> {
            TaskItem item = adapter.getData().get(position);
            // The row is read from the adapter's data by the clicked position, and its task is
            // deleted from the manager by id.
            DownloadTaskManager.getInstance().deleteTask(item.task.getTaskId());
            adapter.v();
        });
        RecyclerView list = findViewById(R.id.download_main_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        // Registered only after the adapter exists, since onTaskChanged reads its data.
        DownloadTaskManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before the screen is destroyed, so the manager no longer calls back into it.
        DownloadTaskManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        List<TaskItem> items = adapter.getData();
        // A linear search by task id; a task with no row, such as one added after the list loaded,
        // changes nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).task.getTaskId().equals(task.getTaskId())) {
                // Only the task is swapped; the row's game data stays the one read when the item
                // was made.
                items.get(i).task = task;
                adapter.c(i);
                // Only the first row with that id is updated.
                return;
            }
        }
    }

    /** One row: the stored task and the game saved beside it. */
    static final class TaskItem extends com.chad.library.a.a.c.c_2 {
        DownloadTask task;
        GameProto2.FuzzyData softData;

        TaskItem(DownloadTask task) {
            this.task = task;
            try {
                // The stored game bytes are parsed as FuzzyData; unreadable bytes fall back to the
                // default instance, whose fields read as empty strings, so the row shows an empty
                // name instead of failing.
                softData = GameProto2.FuzzyData.parseFrom(DownloadInfo.initSoftDataFromFile(task.getTaskId()).mSoftData);
            } catch (InvalidProtocolBufferException e) {
                softData = GameProto2.FuzzyData.getDefaultInstance();
            }
        }
    }

    static final class TaskAdapter extends c_2<TaskItem, TaskHolder> {
        @Override
        protected TaskHolder d(ViewGroup parent, int viewType) {
            return new TaskHolder(a(R.layout.holder_download_task, parent));
        }
    }

    static final class TaskHolder extends d_2<TaskItem> {
        TaskHolder(View itemView) {
            super(itemView);
            c(R.id.download_task_delete);
        }

        @Override
        public void a(TaskItem item) {
            super.a(item);
            DownloadTask task = item.task;
            ((CommonImageView) a_5.findViewById(R.id.download_task_icon)).setImage(item.softData.getBase().getThumbnail().getUrl(),
                    R.drawable.gp_game_icon_pic_not_found);
            ((TextView) a_5.findViewById(R.id.download_task_name)).setText(item.softData.getBase().getAppName());
            // The bar below shows downloaded × 100 / total, multiplied first so integer division
            // keeps the percent: 25 MB of 100 MB gives 25, and a total of 0 gives 0 instead of
            // dividing by zero.
            String state = task.getState() >= 0 && task.getState() < STATE_TEXTS.length ? STATE_TEXTS[task.getState()] : "";
            ((TextView) a_5.findViewById(R.id.download_task_state)).setText(state + "  "
                    + Formatter.formatFileSize(s_4, task.getDownloadedSize()) + "/" + Formatter.formatFileSize(s_4, task.getTotalSize()));
            ((ProgressBar) a_5.findViewById(R.id.download_task_progress)).setProgress(
                    task.getTotalSize() > 0 ? (int) (task.getDownloadedSize() * 100 / task.getTotalSize()) : 0);
            ((DownloadProgressBar) a_5.findViewById(R.id.download_task_button)).setSoftData(item.softData);
        }
    }
}
