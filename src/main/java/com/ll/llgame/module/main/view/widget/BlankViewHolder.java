/*
 * Holder for DividerItem rows that passes the item view to d_2 and adds nothing else.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import com.chad.library.a.a.d_2;

/** The blank gap between modules (DividerItem); nothing to bind. */
public class BlankViewHolder extends d_2<DividerItem> {
    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}
