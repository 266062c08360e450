/*
 * Reads the game and board ids, name, board title and icon URL from the intent, shows them in the
 * header, and waits for a tap on submit or the title bar's left image. submit trims the text and
 * sends it with both ids through CommentRequests while a loading view shows. Every outcome hides
 * the loading view; a failed reply or an unsent request keeps the page open with the text still in
 * the field.
 */
package com.ll.llgame.module.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.network.request.CommentRequests;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The 写点评 page (发表评论): the game (or the board it votes on) and a comment field. An empty
 * comment is refused; a written one is sent, and on success GameModels.CancelEvent tells the
 * game's comment tab to reload before the page closes.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both ids default to 0 when the intent lacks them and are sent as they are.
     */
    private long gameId;
    private long boardId;
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        gameId = getIntent().getLongExtra("INTENT_KEY_OF_GAME_ID", 0);
        boardId = getIntent().getLongExtra("INTENT_KEY_OF_BOARD_ID", 0);

        GPGameTitleBar titleBar = findViewById(R.id.comment_title_bar);
        titleBar.setTitle("写点评");
        titleBar.setLeftImgOnClickListener(this);
        // The route leaves out empty names, titles and icons.
        String name = getIntent().getStringExtra("INTENT_KEY_OF_GAME_NAME");
        String boardTitle = getIntent().getStringExtra("INTENT_KEY_OF_BOARD_TITLE");
        String shown = name == null ? "" : name;
        if (!TextUtils.isEmpty(boardTitle)) {
            // With both, the name comes first and the board title on a second line; with only one,
            // that one alone, e.g. a null name and title "X" show "X".
            shown = shown.isEmpty() ? boardTitle : shown + "\n" + boardTitle;
        }
        ((TextView) findViewById(R.id.comment_game_name)).setText(shown);
        CommonImageView icon = findViewById(R.id.comment_game_icon);
        String iconUrl = getIntent().getStringExtra("INTENT_KEY_OF_GAME_ICON");
        // No icon URL hides the icon; setImage is still called, with the not-found picture as its
        // fallback.
        icon.setVisibility(TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE);
        icon.setImage(iconUrl, R.drawable.gp_game_icon_pic_not_found);

        content = findViewById(R.id.comment_content);
        findViewById(R.id.comment_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button and the title bar's left image use this listener, so any other id
        // means back and closes the page.
        if (view.getId() == R.id.comment_submit) {
            submit();
        } else {
            finish();
        }
    }

    private void submit() {
        // Trimmed first, so input of only whitespace counts as empty.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入点评内容");
            return;
        }
        showLoading();
        boolean sent = CommentRequests.INSTANCE.sendAddComment(gameId, boardId, text, new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideLoading();
                ToastUtils.show("点评发表成功");
                EventBus.getDefault().post(new GameModels.CancelEvent());
                finish();
            }

            @Override
            public void onFailure(ApiResponse response) {
                hideLoading();
                // Code 1001 opens the session-expired dialog; any other failure, or a null
                // response, shows the no-network toast.
                if (response != null && response.getCode() == 1001) {
                    DialogUtils.showSessionExpired(CommentActivity.this);
                } else {
                    ToastUtils.show(R.string.gp_game_no_net);
                }
            }
        });
        // A request that is not sent is handled like a network failure, with the loading view
        // hidden here as well as in the callbacks.
        if (!sent) {
            hideLoading();
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }
}
