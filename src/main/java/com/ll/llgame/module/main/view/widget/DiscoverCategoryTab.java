/*
 * Custom view that inflates its binding into itself and passes tab work to the TabIndicator in
 * that binding. setupTabs passes the default index, tab list, pager and fragment manager straight
 * through, and setCurrentTab moves the selection. The end icon opens the category page from
 * whatever activity AccountCenter reports as on top, not from this view's context.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.backsdk.AccountCenter;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.DiscoverCategoryTabLayoutBinding;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import java.util.List;

/** The category tab strip of the game tab: the categories' tabs and an icon at the end. */
public class DiscoverCategoryTab extends FrameLayout {
    private final DiscoverCategoryTabLayoutBinding binding;

    public DiscoverCategoryTab(Context context) {
        this(context, null);
    }

    public DiscoverCategoryTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The final argument true adds the inflated layout as this view's child.
        binding = DiscoverCategoryTabLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The icon is the entrance to the category page (all categories and their tags).
        binding.tabIcon.setOnClickListener(v -> ViewJumpManager.openCategory(AccountCenter.holder.getInstance().getTopActivity()));
    }

    public void setupTabs(int defaultIndex, List<TabIndicator.TabInfo> tabs, ViewPager pager, FragmentManager fragmentManager) {
        binding.tabIndicator.init(defaultIndex, tabs, pager, fragmentManager);
    }

    public void setCurrentTab(int index) {
        binding.tabIndicator.setCurrentTab(index);
    }
}
