/*
 * Holds one tip text in a single field. setSubLabel and setTips write it, and getSubLabel and
 * getTips read it, so each pair sees the other's writes. The field starts as empty text and
 * becomes null only if null is set.
 */
package com.ll.llgame.module.game_detail.model;

import com.chad.library.a.a.c.c_2;

/**
 * The comment tab's row when the game has no comments: a tip (subLabel) that fills the rest of the
 * list's height.
 */
public final class NoCommentItem extends c_2 {
    private CharSequence subLabel = "";

    public CharSequence getSubLabel() {
        return subLabel;
    }

    public void setSubLabel(CharSequence subLabel) {
        this.subLabel = subLabel;
    }

    /** The tip, as the comment presenter names it. */
    public void setTips(CharSequence tips) {
        this.subLabel = tips;
    }

    public CharSequence getTips() {
        return subLabel;
    }

    @Override
    public int g() {
        return 18;
    }
}
