/*
 * Inflates activity_game_detail and exposes ten views: title bar, status and content containers,
 * app bar, tab indicator, pager, bottom area, two floating images and the open-server reminder
 * container. inflate calls the three-argument overload, which inflates detached, attaches on
 * request, then calls bind. bind does all ten lookups, then runs one chained test naming the first
 * missing view. The constructor is reached only when every view exists. getRoot and getRootView
 * both return the FrameLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import com.ll.llgame.R;

/** Views of activity_game_detail.xml. */
public final class ActivityGameDetailBinding {
    private final FrameLayout rootView;

    public final GPGameTitleBar toolbar;
    public final FrameLayout layoutStatus;
    public final AppBarLayout gameDetailAppBarLayout;
    public final LinearLayout layoutContent;
    public final TabIndicator detailTabIndicator;
    public final ViewPager viewPager;
    public final FrameLayout layoutBottom;
    public final ImageView ivGameDetailFloatingTryPlay;
    public final ImageView ivGameDetailFloatingApplyDiscount;
    public final FrameLayout layoutOpenServerRemind;

    private ActivityGameDetailBinding(FrameLayout rootView, GPGameTitleBar toolbar, FrameLayout layoutStatus, AppBarLayout gameDetailAppBarLayout, LinearLayout layoutContent, TabIndicator detailTabIndicator, ViewPager viewPager, FrameLayout layoutBottom, ImageView ivGameDetailFloatingTryPlay, ImageView ivGameDetailFloatingApplyDiscount, FrameLayout layoutOpenServerRemind) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutStatus = layoutStatus;
        this.gameDetailAppBarLayout = gameDetailAppBarLayout;
        this.layoutContent = layoutContent;
        this.detailTabIndicator = detailTabIndicator;
        this.viewPager = viewPager;
        this.layoutBottom = layoutBottom;
        this.ivGameDetailFloatingTryPlay = ivGameDetailFloatingTryPlay;
        this.ivGameDetailFloatingApplyDiscount = ivGameDetailFloatingApplyDiscount;
        this.layoutOpenServerRemind = layoutOpenServerRemind;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same FrameLayout as getRoot.
     */
    public FrameLayout getRootView() {
        return rootView;
    }

    public static ActivityGameDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise it is used only for layout
     * params.
     */
    public static ActivityGameDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById searches the whole tree under rootView, so a view's nesting depth doesn't
     * matter. If an id repeats, the first match found is returned.
     */
    public static ActivityGameDetailBinding bind(View rootView) {
        GPGameTitleBar toolbar = rootView.findViewById(R.id.toolbar);
        FrameLayout layoutStatus = rootView.findViewById(R.id.layout_status);
        AppBarLayout gameDetailAppBarLayout = rootView.findViewById(R.id.game_detail_app_bar_layout);
        LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
        TabIndicator detailTabIndicator = rootView.findViewById(R.id.detail_tab_indicator);
        ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        FrameLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
        ImageView ivGameDetailFloatingTryPlay = rootView.findViewById(R.id.iv_game_detail_floating_try_play);
        ImageView ivGameDetailFloatingApplyDiscount = rootView.findViewById(R.id.iv_game_detail_floating_apply_discount);
        FrameLayout layoutOpenServerRemind = rootView.findViewById(R.id.layout_open_server_remind);
        // Views are tested in declaration order, and the first null decides the message. For
        // example, with view_pager and layout_bottom both absent, the message says "view_pager".
        // missing is null only when all ten are found. The names are plain strings, so renaming an
        // id in the layout means editing the matching string here.
        String missing = toolbar == null ? "toolbar" : layoutStatus == null ? "layout_status" : gameDetailAppBarLayout == null ? "game_detail_app_bar_layout" : layoutContent == null ? "layout_content" : detailTabIndicator == null ? "detail_tab_indicator" : viewPager == null ? "view_pager" : layoutBottom == null ? "layout_bottom" : ivGameDetailFloatingTryPlay == null ? "iv_game_detail_floating_try_play" : ivGameDetailFloatingApplyDiscount == null ? "iv_game_detail_floating_apply_discount" : layoutOpenServerRemind == null ? "layout_open_server_remind" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityGameDetailBinding((FrameLayout) rootView, toolbar, layoutStatus, gameDetailAppBarLayout, layoutContent, detailTabIndicator, viewPager, layoutBottom, ivGameDetailFloatingTryPlay, ivGameDetailFloatingApplyDiscount, layoutOpenServerRemind);
    }
}
