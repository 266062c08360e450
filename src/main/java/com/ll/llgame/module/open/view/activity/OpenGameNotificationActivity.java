/*
 * A titled page holding only a placeholder text; nothing is read from the intent or loaded.
 */
package com.ll.llgame.module.open.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 开服提醒 page, its title bar and what the route hands it. */
public class OpenGameNotificationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("开服提醒", "暂无内容");
    }
}
