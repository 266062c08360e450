package com.ll.llgame.module.main.item;

import android.view.View;

/**
 * What a recommend module's title row shows: title, optional description, and a "more" link. A
 * section title (TitleData) with a description and the more link's text.
 */
public class RecommendModuleTitleData extends TitleData {
    private String title;
    private String desc;
    private String moreText;
    private View.OnClickListener moreClickListener;

    @Override
    public RecommendModuleTitleData setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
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

    public RecommendModuleTitleData setMoreListener(View.OnClickListener listener) {
        this.moreClickListener = listener;
        return this;
    }

    @Override
    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    @Override
    public RecommendModuleTitleData setMoreClickListener(View.OnClickListener listener) {
        return setMoreListener(listener);
    }
}
