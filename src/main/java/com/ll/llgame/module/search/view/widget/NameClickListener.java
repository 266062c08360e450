/*
 * Handles a click on one fuzzy name suggestion by posting a NameRecord with the item's keyword on
 * the default EventBus, then reporting event 101204 with the keyword under "name".
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.search.model.FuzzyNameItem;

import org.greenrobot.eventbus.EventBus;

final class NameClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. The keyword is read at click time, so a later setKeyword on the same
     * item changes what is posted.
     */
    final FuzzyNameItem item;

    @Override
    public final void onClick(View view) {
        EventBus eventBus = EventBus.getDefault();
        GameModels.NameRecord nameRecord = new GameModels.NameRecord();
        nameRecord.setName(item.getKeyword());
        eventBus.post(nameRecord);
        StatManager.getInstance().createEvent().put("name", item.getKeyword()).report(101204);
    }

    NameClickListener(FuzzyNameItem fuzzyNameItem) {
        item = fuzzyNameItem;
    }

}
