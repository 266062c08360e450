package com.ll.llgame.module.task.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 试玩任务 page, its title bar and what the route hands it. */
public class TryPlayTaskActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("试玩任务", "暂无内容");
    }
}
