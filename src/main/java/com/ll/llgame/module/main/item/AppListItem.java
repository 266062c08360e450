/*
 * List item carrying a list of BannerProto.BannerItem entries plus display settings: padding, a
 * click listener and a background drawable. Setters return this so calls can be chained, and
 * getCount reports the size of whichever list was set last.
 */
package com.ll.llgame.module.main.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.proto.BannerProto;
import com.chad.library.a.a.c.c_2;

import java.util.ArrayList;
import java.util.List;

public class AppListItem extends c_2 {

    /**
     * Starts as an empty list, so getCount returns 0 until setItems runs; if setItems is given
     * null, getCount throws NullPointerException.
     */
    public List<BannerProto.BannerItem> items = new ArrayList<>();
    private boolean isExpanded = false;
    private int leftPadding = 0;
    private int topPadding = 0;
    private View.OnClickListener clickListener;
    private Drawable background = null;

    public int getCount() {
        return items.size();
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in getCount.
     */
    public AppListItem setItems(List<BannerProto.BannerItem> items) {
        this.items = items;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public AppListItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public AppListItem setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        return this;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public AppListItem setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    @Override
    public int g() {
        return 1001;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }
}
