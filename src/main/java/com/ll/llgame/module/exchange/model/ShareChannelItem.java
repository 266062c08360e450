/*
 * Holds the margins and click listener for one share-channel row; setMargins and
 * setShareChannelClick return the row for chaining, and g always returns 108.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;
import com.ll.llgame.view.widget.share.ShareChannelLayout;

/** The account detail's share channels row (item type 108) with its margins and listener. */
public class ShareChannelItem extends c_2 {
    /**
     * All four margins start at 0 and the listener is null until set.
     */
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    private ShareChannelLayout.OnShareChannelClickListener shareChannelClick;

    /**
     * Arguments come in left, top, right, bottom order, while the fields are declared left, right,
     * top, bottom; callers must pass them in the parameter order.
     */
    public ShareChannelItem setMargins(int left, int top, int right, int bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
        return this;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public ShareChannelLayout.OnShareChannelClickListener getShareChannelClick() {
        return shareChannelClick;
    }

    public ShareChannelItem setShareChannelClick(ShareChannelLayout.OnShareChannelClickListener click) {
        this.shareChannelClick = click;
        return this;
    }

    @Override
    public int g() {
        return 108;
    }
}
