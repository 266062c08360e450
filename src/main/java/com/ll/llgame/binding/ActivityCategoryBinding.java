/*
 * Inflates the activity_category layout and holds its back button and category list in one
 * immutable object. A binding is only built after both views are found, so its fields are never
 * null; a missing view throws a NullPointerException naming the resource.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/** Binding of activity_category. */
public final class ActivityCategoryBinding {
    private final LinearLayout rootView;

    public final ImageView backView;
    public final RecyclerView categoryRecycleView;

    private ActivityCategoryBinding(LinearLayout rootView, ImageView backView, RecyclerView categoryRecycleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.categoryRecycleView = categoryRecycleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false and added to parent only on request. Parent
     * still supplies layout params. It must be non-null when attachToParent is true, or addView
     * throws.
     */
    public static ActivityCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCategoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_category, null, false));
    }

    /**
     * rootView must be this layout's LinearLayout root; any other root type makes the final cast
     * throw ClassCastException.
     */
    public static ActivityCategoryBinding bind(View rootView) {
        ImageView backView = rootView.findViewById(R.id.back_view);
        if (backView == null) {
            throw missing(rootView, R.id.back_view);
        }
        RecyclerView categoryRecycleView = rootView.findViewById(R.id.category_recycle_view);
        if (categoryRecycleView == null) {
            throw missing(rootView, R.id.category_recycle_view);
        }
        return new ActivityCategoryBinding((LinearLayout) rootView, backView, categoryRecycleView);
    }

    /**
     * Returns the exception rather than throwing it, so each caller can write throw missing(...).
     * getResourceName turns the int id into a readable resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
