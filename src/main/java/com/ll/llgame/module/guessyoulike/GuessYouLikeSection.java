/*
 * Describes one section of game items: a title, an item list, a span count, margins and an item
 * type. The override g turns the item type into a different integer code, and the three boolean
 * overrides all return false. Callers fill the section through setters, and nothing here validates
 * spanCount or items.
 */
package com.ll.llgame.module.guessyoulike;

import com.chad.library.a.a.c.c_2;
import com.ll.llgame.module.main.item.TitleData;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GuessYouLikeSection extends c_2 {

    public static final Companion companion = new Companion(null);
    /**
     * An item type value that g treats the same as type 1. It is exposed through getSpecialType
     * and the companion.
     */
    private static final int SPECIAL_TYPE = 3331;
    public TitleData title;
    private int itemType;
    private int spanCount;
    /**
     * Both margins start at 0 dp converted to pixels, which is 0 at any density. Only the left
     * margin has a setter.
     */
    private int marginLeft = DensityUtils.dipToPx(AppContext.getContext(), 0.0f);
    private int marginRight = DensityUtils.dipToPx(AppContext.getContext(), 0.0f);
    /**
     * Starts as an empty list rather than null, but setItems can replace it with any list,
     * including null.
     */
    private ArrayList<GuessYouLikeItem> items = new ArrayList<>();

    public static final int getSpecialType() {
        return SPECIAL_TYPE;
    }

    public final TitleData getTitle() {
        TitleData titleData = this.title;
        if (titleData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        }
        return titleData;
    }

    public final void setTitle(TitleData title) {
        this.title = title;
    }

    public final int getMarginLeft() {
        return this.marginLeft;
    }

    public final void setMarginLeft(int i) {
        this.marginLeft = i;
    }

    public final int getMarginRight() {
        return this.marginRight;
    }

    public final void setItemType(int i) {
        this.itemType = i;
    }

    public final int getItemType() {
        return this.itemType;
    }

    public final void setSpanCount(int i) {
        this.spanCount = i;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setItems(ArrayList<GuessYouLikeItem> arrayList) {
        this.items = arrayList;
    }

    public final ArrayList<GuessYouLikeItem> getItems() {
        return this.items;
    }

    @Override
    public int g() {
        int i = this.itemType;
        if (i == SPECIAL_TYPE || i == 1) {
            return 1005;
        }
        if (this.itemType == 2) {
            return 3010;
        }
        if (this.itemType == 4) {
            return 34;
        }
        return -1;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getSpecialType() {
            return GuessYouLikeSection.getSpecialType();
        }
    }
}
