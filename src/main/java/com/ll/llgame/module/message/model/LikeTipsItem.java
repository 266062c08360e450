/*
 * A plain item holding one mutable count for its row.
 */
package com.ll.llgame.module.message.model;

import com.chad.library.a.a.c.c_2;

/** The tip row at the top of the 互动 list (view type 7): how many new likes there are. */
public final class LikeTipsItem extends c_2 {
    /**
     * Zero until setUnreadCount is called; any int is accepted, negatives included.
     */
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int g() {
        return 7;
    }
}
