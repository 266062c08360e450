/*
 * Only a titled page with a placeholder text; onCreate reads nothing from the intent.
 */
package com.ll.llgame.module.my_income.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 提现 page, its title bar and what the route hands it. */
public class WithdrawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("提现", "暂无内容");
    }
}
