package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 官方推荐 page, its title bar and what the route hands it. */
public class AccountRecommendActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("官方推荐", "官方推荐的小号");
    }
}
