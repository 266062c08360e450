package com.ll.llgame.module.comment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Route target of ViewJumpManager: the 写点评 page, its title bar and what the route hands it. */
public class CommentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle("写点评");
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        TextView content = new TextView(this);
        content.setPadding(32, 32, 32, 32);
        content.setText(String.valueOf(getIntent().getStringExtra("INTENT_KEY_OF_GAME_NAME") == null ? "" : getIntent().getStringExtra("INTENT_KEY_OF_GAME_NAME")) + "\n" + String.valueOf(getIntent().getStringExtra("INTENT_KEY_OF_BOARD_TITLE") == null ? "" : getIntent().getStringExtra("INTENT_KEY_OF_BOARD_TITLE")));
        root.addView(content);
        setContentView(root);
    }
}
