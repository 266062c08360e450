/*
 * Process-wide table of the main screen's bottom tabs. The menu list starts empty and is built on
 * the first getMenuList call, or earlier by init, always in id order, so with all five tabs
 * present a tab's position is its id minus 1. All list access is synchronized on the single
 * instance.
 */
package com.ll.llgame.module.main.leaderboard;

import com.ll.llgame.R;
import com.ll.llgame.module.main.model.TabMenu;
import com.ll.llgame.module.main.view.fragment.LeaderBoardFragment;
import com.ll.llgame.module.main.view.fragment.MainCategoryFragment;
import com.ll.llgame.module.main.view.fragment.MainExchangeFragment;
import com.ll.llgame.module.main.view.fragment.MineFragment;
import com.ll.llgame.module.main.view.fragment.ShareWebFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bottom tabs of the main screen. Each tab has a fixed id (1 game, 2 leaderboard, 3 welfare web
 * page, 4 account exchange, 5 mine); its position is its index in the menu list, which is the pager
 * page and the tab view index of LLMainActivity. Reached as Companion / Holder / TabIndexHolder
 * .getInstance(), all the same object.
 */
public final class MainTabConstants {

    public static final int GAME_TAB = 1;
    public static final int LEADER_BOARD_TAB = 2;
    public static final int WEB_TAB = 3;
    public static final int EXCHANGE_TAB = 4;
    public static final int MINE_TAB = 5;

    /** The tab the main screen opens on. */
    public static int defaultTab = GAME_TAB;

    /**
     * Eager and final, so every Accessor returns this same object.
     */
    private static final MainTabConstants INSTANCE = new MainTabConstants();

    public static final Accessor Companion = new Accessor();
    public static final Accessor Holder = Companion;
    public static final Accessor TabIndexHolder = Companion;

    /**
     * The empty list marks the menu as not yet built; getMenuList relies on isEmpty to trigger
     * init.
     */
    private List<TabMenu> menuList = Collections.emptyList();

    private MainTabConstants() {
    }

    /**
     * Builds the menu: one entry per tab in id order. A later call rebuilds it with new pages, for a
     * new main screen.
     */
    public synchronized void init() {
        // Built in a local list and published in one assignment, so menuList never holds a
        // half-filled menu.
        List<TabMenu> menus = new ArrayList<>();
        // Each entry keeps a constructor reference rather than a fragment, so a page object is
        // only made when that reference is called.
        menus.add(new TabMenu(GAME_TAB, "游戏", R.drawable.mainui_tab_icon_game, MainCategoryFragment::new));
        menus.add(new TabMenu(LEADER_BOARD_TAB, "排行", R.drawable.mainui_tab_icon_rank, LeaderBoardFragment::new));
        menus.add(new TabMenu(WEB_TAB, "福利", R.drawable.mainui_tab_icon_welfare, ShareWebFragment::new));
        menus.add(new TabMenu(EXCHANGE_TAB, "交易", R.drawable.mainui_tab_icon_exchange, MainExchangeFragment::new));
        menus.add(new TabMenu(MINE_TAB, "我的", R.drawable.mainui_tab_icon_mine, MineFragment::new));
        menuList = menus;
    }

    public synchronized List<TabMenu> getMenuList() {
        if (menuList.isEmpty()) {
            init();
        }
        return menuList;
    }

    /** The position of the tab with this id, or -1 when there is no such tab. */
    public synchronized int getPosition(int tabId) {
        List<TabMenu> menus = getMenuList();
        // Linear search over the entries; e.g. EXCHANGE_TAB (4) is found at index 3, and an
        // unknown id such as 9 gives -1.
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getId() == tabId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This and get both return getPosition's answer, -1 included, so callers must check for a
     * missing tab before indexing.
     */
    public int getTabPosition(int tabId) {
        return getPosition(tabId);
    }

    public int get(int tabId) {
        return getPosition(tabId);
    }

    public static final class Accessor {
        private Accessor() {
        }

        public MainTabConstants getInstance() {
            return INSTANCE;
        }
    }
}
