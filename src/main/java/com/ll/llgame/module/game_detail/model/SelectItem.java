/*
 * Holds the state for one selector row shown by SelectViewHolder: a title, a map whose keys are
 * the option names, an optional listener, and the current choice. setSelectedName and
 * getSelectedName are aliases of setSelected and getSelected, so both pairs work on the same
 * field.
 */
package com.ll.llgame.module.game_detail.model;

import com.chad.library.a.a.c.c_2;
import com.ll.llgame.module.game_detail.widget.SelectPopup;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItem extends c_2 {

    private String title;

    /**
     * Starts as an empty HashMap, so an item whose options were never set opens a popup with no
     * options; setOptions swaps in the given map as is and rejects null.
     */
    @NotNull
    private Map<String, Integer> options = new HashMap();

    /**
     * May stay null; SelectViewHolder checks for null before forwarding.
     */
    private SelectPopup.SelectListener selectListener;

    /**
     * selected and title start null, and SelectViewHolder shows them as they are.
     */
    private String selected;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String string) {
        this.title = string;
    }

    public final void setOptions(@NotNull Map<String, Integer> options) {
        Intrinsics.checkParameterIsNotNull(options, "<set-?>");
        this.options = options;
    }

    @NotNull
    public final Map<String, Integer> getOptions() {
        return options;
    }

    public final void setSelectListener(SelectPopup.SelectListener listener) {
        this.selectListener = listener;
    }

    public final SelectPopup.SelectListener getSelectListener() {
        return this.selectListener;
    }

    public final void setSelected(String string) {
        this.selected = string;
    }

    public final String getSelected() {
        return this.selected;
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

    @Override
    public int g() {
        return 24;
    }

    /** The selected option's name (the selection shown on the bar). */
    public final void setSelectedName(String name) {
        setSelected(name);
    }

    public final String getSelectedName() {
        return getSelected();
    }
}
