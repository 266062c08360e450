/*
 * Serves pages from the tab list by position. getItem asks the TabInfo for its fragment, which is
 * created once and then reused; getPageTitle asks for its title. getCount treats a null list as
 * zero pages.
 */
package com.veltevio.basic_lib.widget.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pager adapter over the tabs of a {@link TabIndicator}: one fragment and one title per tab. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<TabIndicator.TabInfo> tabs;

    public TabPagerAdapter(FragmentManager fragmentManager, List<TabIndicator.TabInfo> tabs) {
        // The pages (BasePageFragment) start their lazy load on the user-visible hint, so the adapter gives it.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page it has not already added, so a tab built
        // from a class has its fragment created at that point.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
