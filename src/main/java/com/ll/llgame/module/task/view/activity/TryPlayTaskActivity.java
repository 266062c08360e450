/*
 * Shows a paged list of try-play tasks for the game id passed in the intent. The adapter's page
 * loader calls requestTasks with an offset and page size, and requestTasks sends
 * TaskRequest.sendTryPlayTaskList, turns each returned task into a HolderTryPlayTaskData and hands
 * the page to the adapter's callback. From onCreate to onDestroy the activity is registered on the
 * event bus, so VisibleRecord events toggle its loading view on the main thread.
 */
package com.ll.llgame.module.task.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GPXX.Proto.TryPlayTaskData;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.binding.TryPlayTaskBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData;
import com.ll.llgame.module.task.adapter.tryplay.TryPlayTaskHolder;
import com.ll.llgame.network.request.TaskRequest;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The 试玩任务 page: the try-play tasks (every game's for id 0, else the game's) page by page, in
 * TryPlayTaskHolder rows. The rows take tasks and claim rewards themselves; while they wait they post
 * GameModels.VisibleRecord, which shows and hides the page's loading dialog.
 */
public class TryPlayTaskActivity extends BaseActivity {
    private TryPlayTaskBinding binding;
    private long gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TryPlayTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once here; every page request reuses this id.
        gameId = getIntent().getLongExtra("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", 0);
        binding.titleBar.setTitle("试玩任务");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());

        // The only override returns a TryPlayTaskHolder built on the try_play_task_item layout
        // inflated against parent.
        c_2<HolderTryPlayTaskData, TryPlayTaskHolder> adapter = new c_2<HolderTryPlayTaskData, TryPlayTaskHolder>() {
            @Override
            protected TryPlayTaskHolder d(ViewGroup parent, int viewType) {
                return new TryPlayTaskHolder(a(R.layout.try_play_task_item, parent));
            }
        };
        com.chad.library.a.a.d.b_2 emptyView = new com.chad.library.a.a.d.b_2();
        emptyView.a(this);
        emptyView.a((CharSequence) "暂无试玩任务");
        adapter.a(emptyView);
        // The adapter drives paging: each request passes its offset and page size straight to
        // requestTasks, together with the callback that must answer it.
        adapter.a(new f_2<HolderTryPlayTaskData>() {
            @Override
            public void onRequestData(int offset, int pageSize, e_2<HolderTryPlayTaskData> callback) {
                requestTasks(offset, pageSize, callback);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Registered after the list is set up and unregistered in onDestroy, which bounds when
        // showLoadingView can be called.
        EventBus.getDefault().register(this);
    }

    private void requestTasks(int offset, int pageSize, final e_2<HolderTryPlayTaskData> callback) {
        // sendTryPlayTaskList returns whether the request went out; only when it did can onSuccess
        // or onFailure answer the callback.
        boolean sent = TaskRequest.sendTryPlayTaskList(gameId, offset, pageSize, new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                List<HolderTryPlayTaskData> rows = new ArrayList<>();
                // Casts response.data to TryTaskListRes; every task becomes one row in server
                // order, so an empty task list delivers an empty page rather than a failure.
                for (TryPlayTaskData.TryTask task : ((TryPlayTaskData.TryTaskListRes) response.data).getTasksList()) {
                    HolderTryPlayTaskData row = new HolderTryPlayTaskData().setId(task.getTaskId())
                            .setLlxSoftData(task.getSoft()).setTagText(task.getDesc()).setCoinText(task.getReward())
                            .setIncreaseRate(task.getIncreaseRate()).setMaxValue(task.getTotal())
                            .setExpireTime(task.getEndTime());
                    // These two setters return void, so they cannot join the chain above.
                    row.setRemainNum(task.getRemain());
                    row.setStatus(task.getStatus());
                    rows.add(row);
                }
                callback.a(rows);
            }

            @Override
            public void onFailure(ApiResponse response) {
                callback.a();
            }
        });
        // The no-argument callback call is used both for a server failure and for an unsent
        // request, so the adapter sees the same outcome in either case.
        if (!sent) {
            callback.a();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoadingView(GameModels.VisibleRecord record) {
        if (record.isVisible()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no further events reach the activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
