/*
 * Gives typed access to the chip container of holder_search_hot_category. Only bind is provided,
 * so the caller passes an already inflated view. bind throws a NullPointerException naming
 * category_container if that id is absent.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ll.llgame.R;

/** Binding of holder_search_hot_category: the row of hot category chips. */
public final class HolderSearchHotCategoryBinding {
    private final LinearLayout rootView;

    public final LinearLayout categoryContainer;

    private HolderSearchHotCategoryBinding(LinearLayout rootView, LinearLayout categoryContainer) {
        this.rootView = rootView;
        this.categoryContainer = categoryContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderSearchHotCategoryBinding bind(View rootView) {
        // The explicit cast also throws ClassCastException if category_container is not a
        // LinearLayout, which happens before the null check is reached.
        LinearLayout categoryContainer = (LinearLayout) rootView.findViewById(R.id.category_container);
        if (categoryContainer == null) {
            // The numeric id is converted to its resource name so the message names the view as
            // written in the layout.
            String missingId = rootView.getResources().getResourceName(R.id.category_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast separately from the container, so the root must be a LinearLayout as
        // well.
        return new HolderSearchHotCategoryBinding((LinearLayout) rootView, categoryContainer);
    }
}
