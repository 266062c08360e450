/*
 * Carries the recommended count and the more-link listener for one title row. They start at zero
 * and null and are set through setters that return this.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;

/** The title of the recommended accounts under a detail, with their count and the more link (item type 109). */
public class AccountRecommend extends c_2 {
    private int count;
    private android.view.View.OnClickListener moreClickListener;

    public int getCount() {
        return count;
    }

    public AccountRecommend setCount(int count) {
        this.count = count;
        return this;
    }

    public android.view.View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    public AccountRecommend setMoreClickListener(android.view.View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
        return this;
    }

    @Override
    public int g() {
        // Fixed at 109, distinct from the other detail rows' 101, 103, 104 and 106.
        return 109;
    }
}
