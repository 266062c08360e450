/*
 * Holds a tab's id, title and icon, fixed at construction, plus a fragment built lazily. The
 * factory runs on the first getFragment call, and again only if it returned null, since the result
 * is cached in the fragment field.
 */
package com.ll.llgame.module.main.model;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab of the main screen: its id (MainTabConstants), title, icon and the page it shows.
 * The page is made once and kept, so every call returns the same fragment.
 */
public class TabMenu {

    public interface FragmentFactory {
        Fragment create();
    }

    private final int id;
    private final String title;
    private final int iconRes;
    private final FragmentFactory factory;
    private Fragment fragment;

    public TabMenu(int id, String title, int iconRes, FragmentFactory factory) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.factory = factory;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * synchronized so two threads asking at once cannot both run the factory and end up holding
     * different fragments.
     */
    public synchronized Fragment getFragment() {
        if (fragment == null) {
            fragment = factory.create();
        }
        return fragment;
    }
}
