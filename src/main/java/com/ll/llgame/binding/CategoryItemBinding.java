/*
 * Holds the single FlowLayout of the category item layout. inflate inflates detached, attaches on
 * request and calls bind, which looks up the tag container and throws a NullPointerException
 * naming its resource if it is absent.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.veltevio.basic_lib.widget.FlowLayout;

import com.ll.llgame.R;

/** Binding of holder_category_item. */
public final class CategoryItemBinding {
    private final LinearLayout rootView;

    public final FlowLayout tagContainer;

    private CategoryItemBinding(LinearLayout rootView, FlowLayout tagContainer) {
        this.rootView = rootView;
        this.tagContainer = tagContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument overload exists; attaching is done by addView after a detached
     * inflate so bind receives the layout's own root.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws through missing when tag_container is not found; otherwise wraps the root, which must
     * be a LinearLayout.
     */
    public static CategoryItemBinding bind(View rootView) {
        FlowLayout tagContainer = rootView.findViewById(R.id.tag_container);
        if (tagContainer == null) {
            throw missing(rootView, R.id.tag_container);
        }
        return new CategoryItemBinding((LinearLayout) rootView, tagContainer);
    }

    /**
     * Returns the exception with the id's full resource name; bind throws it.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
