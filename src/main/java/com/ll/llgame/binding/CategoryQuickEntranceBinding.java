/*
 * Holds the inner LinearLayout container of the quick entrance layout. inflate inflates detached,
 * attaches when requested and calls bind, which requires the container id and throws a
 * NullPointerException naming its resource if it is not found.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ll.llgame.R;

/** Binding of holder_category_quick_entrance. */
public final class CategoryQuickEntranceBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    private CategoryQuickEntranceBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with parent.addView
     * after a detached inflate.
     */
    public static CategoryQuickEntranceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_category_quick_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches the root itself, so if the root carried the container id,
     * container and rootView would be the same view.
     */
    public static CategoryQuickEntranceBinding bind(View rootView) {
        LinearLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw missing(rootView, R.id.container);
        }
        return new CategoryQuickEntranceBinding((LinearLayout) rootView, container);
    }

    /**
     * Builds the exception with the full resource name; bind is the one that throws it.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
