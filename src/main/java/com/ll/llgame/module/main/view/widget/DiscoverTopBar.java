package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.MainDiscoverTopBarBinding;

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
        binding.downloadRedDot.setVisibility(GONE);
        binding.searchText.setOnClickListener(v -> ViewJumpManager.openSearchMain(getContext()));
        binding.downloadLayout.setOnClickListener(v -> ViewJumpManager.openDownloadMain(getContext(), 0));
        binding.downloadIcon.setOnClickListener(v -> ViewJumpManager.openDownloadMain(getContext(), 0));
    }

    /** The name of the tab the bar sits on, reported with its clicks. */
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
