/*
 * Shows a hideable horizontal strip of DownloadEntry items at the bottom of a voting game board.
 * The constructor inflates the layout into this FrameLayout and finds the close button and list.
 * After that, setData stores the list and calls refresh. refresh rebuilds the list's layout
 * manager and adapter, makes the close button hide the strip, and sets visibility from the list
 * size.
 */
package com.ll.llgame.module.game_board.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_board.adapter.VotingBottomAdapter;
import com.ll.llgame.module.game_board.item.DownloadEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class VotingGameBoardBottomLayout extends FrameLayout {
    private Context context;
    /**
     * Null until setData is first called, and refresh reads it on every call, so setData must come
     * first.
     */
    private List<DownloadEntry> items;
    private ImageView closeButton;
    private RecyclerView recyclerView;

    public VotingGameBoardBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.initViews();
    }

    private final void initViews() {
        // Passing this as the root attaches the inflated views as children of this FrameLayout,
        // which lets the findViewById lookups below find them.
        LayoutInflater.from(this.context).inflate(R.layout.voting_game_board_bottom_layout, (ViewGroup)this);
        this.closeButton = (ImageView)this.findViewById(R.id.voting_game_board_bottom_close);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.voting_game_board_bottom_layout_list);
    }

    public final void setData(List<DownloadEntry> items) {
        this.items = items;
        this.refresh();
    }

    private  final void refresh() {
        if(this.recyclerView != null) {
            RecyclerView recycler = this.recyclerView;
            Intrinsics.checkNotNull(recycler);

            // Every refresh installs a new layout manager and a new VotingBottomAdapter, so a
            // later setData replaces the whole list rather than updating it.
            recycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            recycler = this.recyclerView;
            Intrinsics.checkNotNull(recycler);

            recycler.setHasFixedSize(true);
            recycler = this.recyclerView;
            Intrinsics.checkNotNull(recycler);

            recycler.setItemViewCacheSize(10);
            recycler = this.recyclerView;
            Intrinsics.checkNotNull(recycler);

            recycler.setDrawingCacheEnabled(true);
            recycler = this.recyclerView;
            Intrinsics.checkNotNull(recycler);

            recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            List<DownloadEntry> data = this.items;
            // Throws NullPointerException if setData was given null, before any adapter is built.
            Intrinsics.checkNotNull(data);

            VotingBottomAdapter adapter = new VotingBottomAdapter(data);
            recycler = this.recyclerView;
            Intrinsics.checkNotNull(recycler);

            recycler.setAdapter(adapter);
        }

        if(this.closeButton != null) {
            ImageView button = this.closeButton;
            Intrinsics.checkNotNull(button);

            button.setOnClickListener(new OnClickListener() {
                public final void onClick(View it) {
                    // Hiding lasts only until the next setData with a non-empty list, which sets
                    // the strip VISIBLE again.
                    VotingGameBoardBottomLayout.this.setVisibility(GONE);
                }
            });
        }

        List<DownloadEntry> current = this.items;
        // This check runs even when the list view was not found, so a null list fails here in
        // every case.
        Intrinsics.checkNotNull(current);

        boolean empty;
        if(!((Collection)current).isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        // With three entries the strip is VISIBLE. An empty list still gets an empty adapter but
        // is hidden with GONE.
        this.setVisibility(empty?GONE:VISIBLE);
    }
}
