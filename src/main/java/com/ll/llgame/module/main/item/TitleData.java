package com.ll.llgame.module.main.item;

import android.view.View;

/** The title of a feed section (猜你喜欢 ...): its text, and what a tap on 更多 opens. */
public class TitleData {

    private String title = "";
    private View.OnClickListener moreClickListener;

    public TitleData() {
    }

    public TitleData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public TitleData setTitle(String title) {
        this.title = title;
        return this;
    }

    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    public TitleData setMoreClickListener(View.OnClickListener listener) {
        this.moreClickListener = listener;
        return this;
    }
}
