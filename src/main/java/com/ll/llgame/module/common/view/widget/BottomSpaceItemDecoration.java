/*
 * Gives a fixed bottom gap to rows of one adapter view type and leaves the offsets of all other
 * rows as RecyclerView passes them in.
 */
package com.ll.llgame.module.common.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xxlib.utils.AppContext;
import com.xxlib.utils.DensityUtils;

// Adds a 10dp bottom offset below items of view type 20002.
public final class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views that are being removed or are not yet bound report RecyclerView.NO_POSITION (-1).
        // The position check skips them, so getItemViewType is never asked about a negative index.
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && parent.getAdapter() != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter.getItemViewType(position) == 20002) {
                // The 10dp is turned into pixels with the application context on each call.
                outRect.set(0, 0, 0, DensityUtils.dipToPx(AppContext.get(), 10.0f));
            }
        }
    }
}
