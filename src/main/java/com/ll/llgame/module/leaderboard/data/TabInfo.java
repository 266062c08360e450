/*
 * Holds one tab's id, title and the page fragment shown for it, as fields with getters and
 * setters. tabFragment is also public, so it can be read or replaced without the accessors.
 */
package com.ll.llgame.module.leaderboard.data;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;

public final class TabInfo {
    private int tabId;

    public int getTabId() {
        return this.tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    private String tabTitle;

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabTitle() {
        return this.tabTitle;
    }

    public BasePageFragment tabFragment;

    public void setTabFragment(BasePageFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    public BasePageFragment getTabFragment() {
        return tabFragment;
    }
}
