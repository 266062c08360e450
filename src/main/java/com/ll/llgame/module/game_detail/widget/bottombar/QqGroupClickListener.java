/*
 * Shared click listener that opens a QQ chat with the group number from the build flags and a
 * second argument of 2; the bottom bar reuses its single INSTANCE.
 */
package com.ll.llgame.module.game_detail.widget.bottombar;

import android.view.View;

import com.ll.llgame.backsdk.BuildConfigFlags;
import com.ll.llgame.backsdk.ViewJumpManager;

final class QqGroupClickListener implements View.OnClickListener {
    public static final QqGroupClickListener INSTANCE = new QqGroupClickListener();

    @Override
    public final void onClick(View it) {
        ViewJumpManager.openQqChat(BuildConfigFlags.qqGroup.getGroupNumber(), 2);
    }
}
