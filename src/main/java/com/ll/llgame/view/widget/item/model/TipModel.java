/*
 * A row model holding one tip string, with a chaining setter; g returns the fixed TYPE of this
 * row.
 */
package com.ll.llgame.view.widget.item.model;

/** A list row with one line of tip text (e.g. nothing to claim). */
public class TipModel extends com.chad.library.a.a.c.c_2 {
    public static final int TYPE = 10087;

    private String text;

    public TipModel setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    @Override
    public int g() {
        return TYPE;
    }
}
