package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 我的举报 page, its title bar and what the route hands it. */
public class MyReportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("我的举报", "暂无内容");
    }
}
