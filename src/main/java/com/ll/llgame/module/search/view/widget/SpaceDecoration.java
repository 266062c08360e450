/*
 * Adds 10 dp gaps between the cells of a two-column grid. It converts dp to pixels with the
 * context of the RecyclerView given at construction.
 */
package com.ll.llgame.module.search.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xxlib.utils.DensityUtils;

public final class SpaceDecoration extends RecyclerView.ItemDecoration {

    final RecyclerView recyclerView;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // Two columns: left column gets right spacing, right column gets left spacing
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            rect.right = DensityUtils.dip2px(recyclerView.getContext(), 10.0f);
        } else {
            rect.left = DensityUtils.dip2px(recyclerView.getContext(), 10.0f);
        }
        // Every cell gets a 10 dp bottom gap, including those in the last row.
        rect.bottom = DensityUtils.dip2px(recyclerView.getContext(), 10.0f);
    }

    SpaceDecoration(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }
}
