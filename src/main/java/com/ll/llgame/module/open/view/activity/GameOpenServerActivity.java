/*
 * Rebuilds the game from bytes in the intent and shows one open-server row for it, reusing
 * GameOpenServerContentHolder outside any list.
 */
package com.ll.llgame.module.open.view.activity;

import android.os.Bundle;
import android.view.View;

import com.game.proto.GameProto2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.DownloadButtonItem;
import com.ll.llgame.module.open.view.holder.GameOpenServerContentHolder;
import com.ll.llgame.view.activity.BaseActivity;

/** The 开服表 page: the game that the detail page's open-server cell hands it (INTENT_KEY_SOFT_DATA) and its server's opening. */
public class GameOpenServerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameProto2.FuzzyData softData;
        try {
            softData = GameProto2.FuzzyData.parseFrom(getIntent().getByteArrayExtra("INTENT_KEY_SOFT_DATA"));
        } catch (InvalidProtocolBufferException e) {
            finish();
            return;
        }
        // With no parent, the row gets no layout params from a container here.
        View row = getLayoutInflater().inflate(R.layout.holder_game_open_server_content, null, false);
        // The holder checks for a DownloadButtonItem, which is why the game is wrapped in one; any
        // other item would show empty text.
        new GameOpenServerContentHolder(row).a(new DownloadButtonItem(softData));
        setTitledContent("开服表", row);
    }
}
