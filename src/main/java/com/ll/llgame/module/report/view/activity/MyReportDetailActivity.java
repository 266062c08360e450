package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 举报详情 page, its title bar and what the route hands it. */
public class MyReportDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("举报详情", "暂无内容");
    }
}
