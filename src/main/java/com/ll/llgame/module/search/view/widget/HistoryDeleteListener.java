/*
 * Stateless click handler that every history title row shares through one instance. A click posts
 * a new PageEvent on the default EventBus and reports statistics event 101205, and does nothing
 * else itself.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.module.common.model.GameModels;

import org.greenrobot.eventbus.EventBus;

final class HistoryDeleteListener implements View.OnClickListener {
    public static final HistoryDeleteListener INSTANCE = new HistoryDeleteListener();

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GameModels.PageEvent());
        StatManager.getInstance().createEvent().report(101205);
    }

}
