/*
 * Holds the title bar and RecyclerView of the recycle record screen. Both inflate overloads
 * inflate detached, attach only when asked and delegate to bind, which checks each id in turn and
 * builds the instance once both views are found.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Typed views of activity_recycle_record: the recycle records page. */
public final class ActivityRecycleRecordBinding {
    private final LinearLayout rootView;
    /**
     * Named toolbar but found by the id recycle_record_title_bar.
     */
    public final GPGameTitleBar toolbar;
    public final RecyclerView recycleRecordContent;

    private ActivityRecycleRecordBinding(LinearLayout rootView, GPGameTitleBar toolbar, RecyclerView recycleRecordContent) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recycleRecordContent = recycleRecordContent;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot().
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public static ActivityRecycleRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is handled with addView after a detached inflate, so bind always gets the
     * layout's root; a true flag with a null parent fails at addView.
     */
    public static ActivityRecycleRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recycle_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id missing under rootView. */
    public static ActivityRecycleRecordBinding bind(View rootView) {
        // The title bar is checked first, so if both views are missing the message names
        // recycle_record_title_bar.
        GPGameTitleBar toolbar = rootView.findViewById(R.id.recycle_record_title_bar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_title_bar));
        }
        RecyclerView recycleRecordContent = rootView.findViewById(R.id.recycle_record_content);
        if (recycleRecordContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_content));
        }
        // The cast assumes the inflated root is a LinearLayout.
        return new ActivityRecycleRecordBinding((LinearLayout) rootView, toolbar, recycleRecordContent);
    }
}
