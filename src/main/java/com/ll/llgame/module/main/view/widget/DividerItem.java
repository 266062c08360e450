/*
 * Item with no data of its own. g() always returns 3004, and BlankViewHolder is typed to this
 * class.
 */
package com.ll.llgame.module.main.view.widget;

import com.chad.library.a.a.c.c_2;

/** A blank gap between mine tab modules (type 3004). */
public class DividerItem extends c_2 {
    @Override
    public int g() {
        return 3004;
    }
}
