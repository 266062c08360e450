/*
 * Process-wide singleton holding the exchange tab's sort type and search key; it is created
 * eagerly, so getInstance never returns null. Only setSortType, save, release and refresh post the
 * reload event. setSearchKey, reset and setSelectedTab change the state silently, so a caller must
 * post afterwards for the list to follow.
 */
package com.ll.llgame.module.main.leaderboard;

import com.ll.llgame.module.common.model.GameModels;

import org.greenrobot.eventbus.EventBus;

/**
 * The exchange tab's goods order and search key, shared by the tab, its sort popup and the
 * exchange search page. Sort types: 6 综合 (the default), 2 newest, 3 price ascending, 4 price
 * descending; the sort id sent to the server is the sort type. A change is applied by posting
 * GameModels.WaitEvent, which reloads the goods list.
 */
public final class AccountExchangeSortManager {
    public static final int SORT_DEFAULT = 6;
    public static final int SORT_LATEST = 2;
    public static final int SORT_PRICE_ASC = 3;
    public static final int SORT_PRICE_DES = 4;

    private static final AccountExchangeSortManager INSTANCE = new AccountExchangeSortManager();

    private int sortType = SORT_DEFAULT;
    private String searchKey = "";

    private AccountExchangeSortManager() {
    }

    public static AccountExchangeSortManager getInstance() {
        return INSTANCE;
    }

    public int getSortType() {
        return sortType;
    }

    /** A new sort type reloads the list. */
    public void setSortType(int sortType) {
        // Setting the current type again posts nothing, so repeated taps on the same sort do not
        // reload.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            refresh();
        }
    }

    public int getSortId() {
        return sortType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        // Stored trimmed, with null as empty; e.g. "  sword " becomes "sword". The list does not
        // reload until save runs.
        this.searchKey = searchKey == null ? "" : searchKey.trim();
    }

    /** Applies the search key: the list reloads with it. */
    public void save() {
        refresh();
    }

    /** Back to the default order with no search key. */
    public void reset() {
        // No event here: a reset is only seen at the next reload.
        sortType = SORT_DEFAULT;
        searchKey = "";
    }

    /** Leaving the search page: the tab's order is kept, its list reloads. */
    public void release() {
        refresh();
    }

    public void refresh() {
        EventBus.getDefault().post(new GameModels.WaitEvent());
    }

    /** The current order as the tab string banners and jumps pass around. */
    public String getCurrentSort() {
        return String.valueOf(sortType);
    }

    /** A tab string from a banner or jump: a sort type number; anything else keeps the order. */
    public void setSelectedTab(String tab) {
        try {
            // A blank, null or non-numeric tab leaves sortType unchanged, because
            // NumberFormatException and a null tab's NullPointerException are both
            // RuntimeExceptions. Any integer is accepted, not just the four constants, and nothing
            // reloads.
            sortType = Integer.parseInt(tab.trim());
        } catch (RuntimeException e) {
            // not a sort type
        }
    }
}
