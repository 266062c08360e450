/*
 * Holds the text of one tips row; setText returns the same object, so a row can be made and filled
 * in a single expression.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

/** A plain line of text on the recharge welfare page (view type 7, RechargeTipsHolder). */
public class TipsData extends com.chad.library.a.a.c.c_2 {
    private String text;

    public String getText() {
        return text;
    }

    public TipsData setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public int g() {
        return 7;
    }
}
