package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 忘记密码 page, its title bar and what the route hands it. */
public class ForgetPasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("忘记密码", "找回密码请使用手机验证码登录后重设密码。");
    }
}
