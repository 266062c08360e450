/*
 * Holds one nullable text string for a list row; getText returns whatever setText last stored,
 * including null.
 */
package com.ll.llgame.module.game_detail.model;

import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.Nullable;

public final class TextItem extends c_2 {

    /**
     * No default, so getText returns null before the first setText.
     */
    private String text;


    public final void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public final String getText() {
        return this.text;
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

    @Override
    public int g() {
        return 32;
    }
}
