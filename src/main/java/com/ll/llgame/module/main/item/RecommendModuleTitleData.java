/*
 * Mutable title row data filled by chained setters; every field starts null, and the getters
 * return whatever was stored, with no defaults.
 */
package com.ll.llgame.module.main.item;

import android.view.View;

/** What a recommend module's title row shows: title, optional description, and a "more" link. */
public class RecommendModuleTitleData {
    private String title;
    private String desc;
    private String moreText;
    private View.OnClickListener moreClickListener;

    public RecommendModuleTitleData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public RecommendModuleTitleData setMoreText(String moreText) {
        this.moreText = moreText;
        return this;
    }

    public String getMoreText() {
        return moreText;
    }

    /**
     * The only place where the more listener is stored; setMoreClickListener and
     * RecommendTitleItem's action listener both go through it.
     */
    public RecommendModuleTitleData setMoreListener(View.OnClickListener listener) {
        this.moreClickListener = listener;
        return this;
    }

    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    /** Same as setMoreListener (section titles name it so). */
    public RecommendModuleTitleData setMoreClickListener(View.OnClickListener listener) {
        // Delegates instead of assigning, so an override of setMoreListener also applies here.
        return setMoreListener(listener);
    }
}
