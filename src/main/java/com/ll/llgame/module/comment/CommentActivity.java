package com.ll.llgame.module.comment;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 写点评 page, its title bar and what the route hands it. */
public class CommentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitledTextContent("写点评", String.valueOf(getIntent().getStringExtra("INTENT_KEY_OF_GAME_NAME") == null ? "" : getIntent().getStringExtra("INTENT_KEY_OF_GAME_NAME")) + "\n" + String.valueOf(getIntent().getStringExtra("INTENT_KEY_OF_BOARD_TITLE") == null ? "" : getIntent().getStringExtra("INTENT_KEY_OF_BOARD_TITLE")));
    }
}
