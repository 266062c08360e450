/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers.
 */
package com.chad.library.a.a;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of c_2. a(data) binds one row (subclasses call super.a first, which keeps the
 * row in t_3); c(viewId) makes a child view report clicks to the adapter's child-click listener.
 */
public class d_2<T> extends RecyclerView.ViewHolder {

    /** The row bound last. */
    public T t_3;
    /** The context of the row view. */
    public final Context s_4;
    /** The row view (itemView). */
    public final View a_5;
    /** The adapter that made this holder; set when the holder is created. */
    public c_2 r_4;
    /** Other names some holders use for s_4 and t_3. */
    public final Context mContext;
    public T mData;

    public d_2(View itemView) {
        super(itemView);
        this.a_5 = itemView;
        this.s_4 = itemView.getContext();
        this.mContext = s_4;
    }

    public void a(T data) {
        this.t_3 = data;
        this.mData = data;
    }

    /** The adapter position of this row, or -1 when it has none. */
    public int e() {
        return getAdapterPosition();
    }

    public String e(int stringRes) {
        return s_4.getString(stringRes);
    }

    /** A string resource (the holder's getString). */
    public String getString(int stringRes) {
        return s_4.getString(stringRes);
    }

    public int f(int colorRes) {
        return s_4.getResources().getColor(colorRes);
    }

    /** Clicks on the child view viewId go to the adapter's child-click listener (c_2.a_2). */
    public d_2<T> c(int viewId) {
        View child = viewId == a_5.getId() ? a_5 : a_5.findViewById(viewId);
        if (child != null) {
            child.setOnClickListener(v -> {
                int position = e();
                if (r_4 != null && position >= 0) {
                    r_4.dispatchChildClick(v, position);
                }
            });
        }
        return this;
    }
}
