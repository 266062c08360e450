/*
 * Holds the listing time and the row's bottom margin and padding. All three default to zero and
 * are set through setters that return this.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;

/** When the account went on sale (seconds), with its row's spacing (item type 104). */
public class AccountReleaseDate extends c_2 {
    /**
     * Kept in seconds, not milliseconds, so millisecond-based date formatting needs it multiplied
     * by 1000.
     */
    private long releaseTime;
    private int bottomMargin;
    private int paddingBottom;

    public long getReleaseTime() {
        return releaseTime;
    }

    public AccountReleaseDate setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
        return this;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public AccountReleaseDate setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public AccountReleaseDate setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    @Override
    public int g() {
        return 104;
    }
}
