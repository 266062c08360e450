/*
 * Turns its child views into tabs kept in step with an optional ViewPager. Setup happens in
 * initTabs, reached through a posted runnable, on demand from the getters, or directly from
 * setViewPager; it checks that the pager's adapter exists and has one page per child, hooks a page
 * listener, and gives each child a click listener. Clicks and page changes both write currentIndex
 * and then refresh every child's selected state, so the two paths share one index.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.main.view.widget.alphatab.TabSelectedListener;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainTabsIndicator extends LinearLayout {

    //Constructor ***************************************************************

    public MainTabsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabsIndicator(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Posting defers setup until the children inflated from XML have been added, since
        // getChildCount is still zero inside the constructor.
        post(new Runnable() {
            @Override
            public void run() {
                ensureInitialized();
            }
        });
    }

    //Public Method *************************************************************

    public void setViewPager(ViewPager viewPager) {
        // Calls initTabs even if setup already ran, rebuilding the tab list and adding another
        // page listener to the pager.
        this.viewPager = viewPager;
        initTabs();
    }

    public void setOnTabChangedListner(TabSelectedListener listener) {
        this.tabSelectedListener = listener;
        ensureInitialized();
    }

    public View getCurrentItemView() {
        ensureInitialized();
        // Returns the child at currentIndex, which may have been set by a page scroll or a click.
        return tabViews.get(currentIndex);
    }

    public void setTabCurrenItem(int tabIndex) {
        // The range comes from the tabs registered at setup. performClick goes through
        // TabClickListener, which keeps the pager and the selection in sync.
        if (tabViews == null || tabIndex >= tabViews.size() || tabIndex < 0) {
            Logger.error("MainTabsIndicator", "tabIndex 错误");
            return;
        }
        tabViews.get(tabIndex).performClick();
    }

    //Private Method ************************************************************

    private void ensureInitialized() {
        if (!initialized) {
            initTabs();
        }
    }

    private void initTabs() {
        // Set before validation, so a failed check below is not retried by ensureInitialized.
        initialized = true;

        tabViews = new ArrayList<>();
        tabCount = getChildCount();

        if (viewPager != null) {
            if (viewPager.getAdapter() == null) {
                Logger.error("MainTabsIndicator", "viewpager的adapter为null");
                return;
            } else if (viewPager.getAdapter().getCount() != tabCount) {
                Logger.error("MainTabsIndicator", "子View数量必须和ViewPager条目数量一致");
                return;
            }
            viewPager.addOnPageChangeListener(new TabPageChangeListener());
        }

        for (int i = 0; i < tabCount; i++) {
            if (getChildAt(i) == null) {
                Logger.error("MainTabsIndicator", "TabIndicator的子View必须是TabView");
                break;
            }

            View tabView = getChildAt(i);
            tabViews.add(tabView);

            // Only the first child is marked selected, matching the initial currentIndex of 0.
            if (i == 0) {
                tabView.setSelected(true);
            }
            tabView.setOnClickListener(new TabClickListener(i));
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabCount; i++) {
            View tab = tabViews.get(i);
            if (currentIndex == i) {
                tab.setSelected(true);
            } else {
                tab.setSelected(false);
            }
        }
    }

    //InnerClass ****************************************************************

    private class TabClickListener implements View.OnClickListener {

        private int tabIndex;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            // The listener hears every click, including one on the tab already shown, before the
            // same-tab check returns.
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(tabIndex);
            }

            if (currentIndex == tabIndex) {
                Logger.debug("MainTabsIndicator", "同一个tab");
                return;
            }

            if (viewPager != null) {
                // Switching without smooth scroll jumps straight to the page; the resulting
                // onPageSelected writes the same index again.
                viewPager.setCurrentItem(tabIndex, false);
            }
            currentIndex = tabIndex;
            updateTabSelection();
        }
    }

    private class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // During a drag position is the page at the left edge of the screen, so currentIndex
            // can change here while the highlight waits for onPageSelected.
            currentIndex = position;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentIndex = position;
            updateTabSelection();
        }

    }

    //MemberVariables ***********************************************************

    private TabSelectedListener tabSelectedListener;
    private boolean initialized;
    private ViewPager viewPager;
    private int currentIndex = 0;
    private int tabCount;
    private List<View> tabViews;
}
