/*
 * Keeps the TabInfo list and the ViewPager, and hands the titles to the SlidingTabLayout only once
 * the pager has an adapter with exactly one page per tab. init stores the tabs and a clamped
 * wanted index in pendingTab. It then attaches at once, or waits for the adapter through a
 * listener that runs only once. attach passes the titles to the strip and selects pendingTab. The
 * setup and setupWithViewPager variants all route into init.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.llgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip above a pager: one title per {@link TabInfo}, tied to a ViewPager so that a tap
 * on a tab turns the pager and a swipe moves the indicator. The strip itself is the sliding tab
 * layout library's, reachable through {@link #getSlidingTabLayout()} for styling.
 */
public class TabIndicator extends FrameLayout {

    /** One tab: its id, its title and its page (a fragment, or a fragment class made on demand). */
    public static class TabInfo {
        public final int id;
        public final String title;
        /**
         * Built on the first getFragment call when the tab was made from a class, then reused, so
         * every call returns the same instance.
         */
        private Fragment fragment;
        private final Class<? extends Fragment> fragmentClass;

        public TabInfo(int id, String title, Fragment fragment) {
            this.id = id;
            this.title = title;
            this.fragment = fragment;
            this.fragmentClass = null;
        }

        public TabInfo(int id, String title, Class<? extends Fragment> fragmentClass) {
            this.id = id;
            this.title = title;
            this.fragmentClass = fragmentClass;
        }

        public String getTitle() {
            return title;
        }

        public Fragment getFragment() {
            if (fragment == null && fragmentClass != null) {
                try {
                    // Needs a no-argument constructor that this code can reach. Any reflective
                    // failure becomes an IllegalStateException naming the class, thrown at first
                    // use of the tab.
                    fragment = fragmentClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + fragmentClass.getName(), e);
                }
            }
            // Null only for a tab built with a null fragment.
            return fragment;
        }
    }

    private final SlidingTabLayout slidingTabLayout;
    private final List<TabInfo> tabInfos = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * The tab to select once attach runs. setCurrentTab records it too, so a choice made before
     * the adapter arrives is applied at that point.
     */
    private int pendingTab;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false so that inflate returns the layout's root, which is
        // what the cast to SlidingTabLayout needs; the view is then added as the only child.
        slidingTabLayout = (SlidingTabLayout) LayoutInflater.from(context).inflate(R.layout.widgets_tab_indicator, this, false);
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.widgets_tab_selected));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.widgets_text_gray));
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.widgets_tab_selected));
        slidingTabLayout.setTextsize(15);
        slidingTabLayout.setTabSpaceEqual(true);
        slidingTabLayout.setTabPadding(0);
        slidingTabLayout.setIndicatorWidthEqualTitle(true);
        addView(slidingTabLayout);
    }

    /**
     * Ties the tabs to the pager and selects {@code defaultIndex} (clamped to the tabs). The
     * pager's adapter may be set afterwards: the strip fills in when it arrives.
     */
    public void init(int defaultIndex, List<TabInfo> tabs, ViewPager pager, FragmentManager fragmentManager) {
        // Replaces any earlier tabs; a null list leaves none.
        tabInfos.clear();
        if (tabs != null) {
            tabInfos.addAll(tabs);
        }
        viewPager = pager;
        // Clamps the index into 0 to size-1: with 3 tabs, 5 becomes 2 and -1 becomes 0, and with
        // no tabs the index is 0.
        pendingTab = tabInfos.isEmpty() ? 0 : Math.max(0, Math.min(defaultIndex, tabInfos.size() - 1));
        if (pager.getAdapter() != null) {
            attach();
        } else {
            // Waits for setAdapter. The listener removes itself once it attaches, and it does
            // nothing for a pager other than the one currently held in viewPager.
            pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager vp, @Nullable PagerAdapter oldAdapter,
                                             @Nullable PagerAdapter newAdapter) {
                    if (newAdapter != null && vp == viewPager) {
                        vp.removeOnAdapterChangeListener(this);
                        attach();
                    }
                }
            });
        }
    }

    public void init(ViewPager pager, List<TabInfo> tabs) {
        init(0, tabs, pager, null);
    }

    public void setup(int defaultIndex, List<TabInfo> tabs, ViewPager pager, FragmentManager fragmentManager) {
        init(defaultIndex, tabs, pager, fragmentManager);
    }

    public void setupWithViewPager(ViewPager pager, List<TabInfo> tabs) {
        init(0, tabs, pager, null);
    }

    public void setupWithViewPager(int defaultIndex, List<TabInfo> tabs, ViewPager pager, FragmentManager fragmentManager) {
        init(defaultIndex, tabs, pager, fragmentManager);
    }

    private void attach() {
        PagerAdapter adapter = viewPager.getAdapter();
        // Attaches only when the adapter has one page per tab and the list is not empty; otherwise
        // it returns without filling the strip.
        if (adapter == null || adapter.getCount() != tabInfos.size() || tabInfos.isEmpty()) {
            return;
        }
        String[] titles = new String[tabInfos.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabInfos.get(i).getTitle();
        }
        // From this call on, the strip and the pager follow each other's changes.
        slidingTabLayout.setViewPager(viewPager, titles);
        setCurrentTab(pendingTab);
    }

    public List<TabInfo> getTabInfos() {
        // Returns the live list rather than a copy, so a caller's edits reach getTabPositionById
        // and any later attach.
        return tabInfos;
    }

    /**
     * Selects a tab and turns the pager to its page. The strip colours its titles when the pager
     * reports a page change, which a pager already on that page does not: they are coloured here.
     */
    public void setCurrentTab(int index) {
        pendingTab = index;
        // While the index is among the strip's tabs, the strip is turned directly and
        // onPageSelected is called by hand. Before attach the strip has no tabs, so only the pager
        // is turned, if it has an adapter, and pendingTab keeps the index for attach.
        if (slidingTabLayout.getTabCount() > index && index >= 0) {
            slidingTabLayout.setCurrentTab(index);
            slidingTabLayout.onPageSelected(index);
        } else if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(index);
        }
    }

    public SlidingTabLayout getSlidingTabLayout() {
        return slidingTabLayout;
    }

    /** Position of the tab with this id, or -1. */
    public int getTabPositionById(int tabId) {
        // Scans in order, so with duplicate ids the first match wins.
        for (int i = 0; i < tabInfos.size(); i++) {
            if (tabInfos.get(i).id == tabId) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the tab with this id; an unknown id selects nothing. */
    public void setCurrentTabByTabId(int tabId) {
        int position = getTabPositionById(tabId);
        if (position >= 0) {
            setCurrentTab(position);
        }
    }

    /** Shows a count badge on the tab at position. */
    public void showMsg(int position, int num) {
        slidingTabLayout.showMsg(position, num);
    }

    /** The badge view of the tab at position. */
    public com.flyco.tablayout.widget.MsgView getMsgView(int position) {
        return slidingTabLayout.getMsgView(position);
    }

    /** Shows a plain red dot (no count) on the tab at position. */
    public void showDot(int position) {
        // Ignores positions outside the strip's tabs, which also covers any call made before
        // attach fills the strip.
        if (position >= 0 && position < slidingTabLayout.getTabCount()) {
            slidingTabLayout.showDot(position);
        }
    }

    /** Hides the badge or dot of the tab at position. */
    public void hideMsg(int position) {
        if (position >= 0 && position < slidingTabLayout.getTabCount()) {
            slidingTabLayout.hideMsg(position);
        }
    }
}
