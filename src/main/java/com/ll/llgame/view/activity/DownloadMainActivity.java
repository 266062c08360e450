package com.ll.llgame.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 下载管理 page, its title bar and what the route hands it. */
public class DownloadMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("下载管理", "暂无内容");
    }
}
