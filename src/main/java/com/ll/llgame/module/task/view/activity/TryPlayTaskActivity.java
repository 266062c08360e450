package com.ll.llgame.module.task.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Route target of ViewJumpManager: the 试玩任务 page, its title bar and what the route hands it. */
public class TryPlayTaskActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle("试玩任务");
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        TextView content = new TextView(this);
        content.setPadding(32, 32, 32, 32);
        content.setText("暂无内容");
        root.addView(content);
        setContentView(root);
    }
}
