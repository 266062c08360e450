package com.ll.llgame.module.recharge_welfare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.proto.GameProto2;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** A game's recharge welfare page, reached by the game (INTENT_GAME_ID) or its data. */
public class RechargeWelfareActivity extends BaseActivity {
    public static void start(Context context, GameProto2.FuzzyData data) {
        Intent intent = new Intent(context, RechargeWelfareActivity.class);
        intent.putExtra("INTENT_GAME_ID", data.getId());
        intent.putExtra("INTENT_GAME_NAME", data.getBase().getAppName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle("充值福利");
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        TextView content = new TextView(this);
        content.setPadding(32, 32, 32, 32);
        String name = getIntent().getStringExtra("INTENT_GAME_NAME");
        content.setText(name == null ? "" : name);
        root.addView(content);
        setContentView(root);
    }
}
