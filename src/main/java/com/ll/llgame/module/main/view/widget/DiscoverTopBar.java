/*
 * Custom view holding the search box and the downloads icon; taps open the search page or the
 * download page. The red dot is set once in the constructor. After that it is refreshed on every
 * GameModels.QueryEvent while the view is attached, because the view registers with EventBus in
 * onAttachedToWindow and unregisters in onDetachedFromWindow.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.MainDiscoverTopBarBinding;
import com.ll.llgame.biz.download.task.DownloadTaskManager;
import com.ll.llgame.module.common.model.GameModels;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The top bar of the game tab: the search box and the downloads icon with its red dot. */
public class DiscoverTopBar extends FrameLayout {
    private final MainDiscoverTopBarBinding binding;
    private String tabName;

    public DiscoverTopBar(Context context) {
        this(context, null);
    }

    public DiscoverTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MainDiscoverTopBarBinding.inflate(LayoutInflater.from(context), this, true);
        // Called directly with null to set the dot before any event arrives. The handler ignores
        // its argument, so null is accepted.
        onDownloadMainActivityEvent(null);
        binding.searchText.setOnClickListener(v -> ViewJumpManager.openSearchMain(getContext()));
        // The layout and the icon both open the download page at index 0, so a tap on either does
        // the same thing.
        binding.downloadLayout.setOnClickListener(v -> ViewJumpManager.openDownloadMain(getContext(), 0));
        binding.downloadIcon.setOnClickListener(v -> ViewJumpManager.openDownloadMain(getContext(), 0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window, so the bus keeps no reference to a detached bar.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** The download tasks changed: the red dot shows while the download manager holds any. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDownloadMainActivityEvent(GameModels.QueryEvent event) {
        binding.downloadRedDot.setVisibility(DownloadTaskManager.getInstance().getAllTasks().isEmpty() ? GONE : VISIBLE);
    }

    /** The name of the tab the bar sits on, reported with its clicks. */
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
