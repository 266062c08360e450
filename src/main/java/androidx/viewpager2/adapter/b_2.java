/*
 * A RecyclerView view holder whose item view is always a FrameLayout container.
 */
package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class b_2 extends RecyclerView.ViewHolder {
    FrameLayout D() {
        // The cast cannot fail, since the only constructor passes a FrameLayout as itemView.
        return (FrameLayout) itemView;
    }

    protected b_2(FrameLayout container) {
        super(container);
    }
}
