/*
 * Holds one shared listener whose click handling never reads the clicked view, so the same
 * instance can be attached to any view that should open that page and report the click.
 */
package com.ll.llgame.module.message.view.widget;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;

final class StatClickListener implements View.OnClickListener {
    public static final StatClickListener INSTANCE = new StatClickListener();

    StatClickListener() {
    }

    // 打开我的点赞消息并上报点击
    @Override
    public final void onClick(View it) {
        ViewJumpManager.INSTANCE.openMyLikeMsg();
        StatManager.getInstance().getReporter().report(102181);
    }
}
