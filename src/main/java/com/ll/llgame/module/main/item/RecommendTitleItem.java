/*
 * Adds an action label to a title; the action's listener reuses the inherited more listener, so
 * getMoreClickListener returns it.
 */
package com.ll.llgame.module.main.item;

import android.view.View;

/** A module title with an action on its right (e.g. 猜你喜欢 with 换一批). */
public class RecommendTitleItem extends TitleData {
    private String actionText = "";

    @Override
    public RecommendTitleItem setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public String getActionText() {
        return actionText;
    }

    public RecommendTitleItem setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public RecommendTitleItem setActionClickListener(View.OnClickListener listener) {
        setMoreListener(listener);
        return this;
    }
}
