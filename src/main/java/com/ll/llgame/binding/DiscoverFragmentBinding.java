/*
 * Binds fragment_main_discover to typed fields for its category tab, top bar and view pager.
 * inflate creates the tree, detached or attached on request, and passes it to bind. bind checks
 * the three IDs in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.DiscoverCategoryTab;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;

public final class DiscoverFragmentBinding {
    private final LinearLayout rootView;

    public final DiscoverCategoryTab categoryTab;

    public final DiscoverTopBar topBar;

    public final ViewPagerCompat viewPager;

    private DiscoverFragmentBinding(
            LinearLayout rootView,
            DiscoverCategoryTab categoryTab, DiscoverTopBar topBar, ViewPagerCompat viewPager) {
        this.rootView = rootView;
        this.categoryTab = categoryTab;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static DiscoverFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from that parent; the
        // manual addView follows only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiscoverFragmentBinding bind(View rootView) {
        int id;
        // Each branch assigns id before its lookup, so leaving this block early records which ID
        // failed.
        missingId:
        {
            id = R.id.discover_fragment_category_tab;
            DiscoverCategoryTab categoryTab = rootView.findViewById(id);
            if (categoryTab != null) {
                id = R.id.discover_fragment_tab_top_bar;
                DiscoverTopBar topBar = rootView.findViewById(id);
                if (topBar != null) {
                    id = R.id.discover_fragment_view_pager;
                    ViewPagerCompat viewPager = rootView.findViewById(id);
                    if (viewPager != null) {
                        // The root cast throws ClassCastException if the layout's top view is not
                        // a LinearLayout, even after all three children are found.
                        return new DiscoverFragmentBinding(
                                (LinearLayout) rootView, categoryTab, topBar, viewPager);
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
