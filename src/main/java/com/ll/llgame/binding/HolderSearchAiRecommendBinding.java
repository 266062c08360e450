/*
 * Gives typed access to the single list view inside holder_search_ai_recommend. inflate builds the
 * layout and passes its root to bind, and bind throws a NullPointerException naming recycler_view
 * if that id is absent.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

/** Binding of holder_search_ai_recommend. */
public final class HolderSearchAiRecommendBinding {
    private final LinearLayout rootView;

    /**
     * The only required child. A binding is never returned with it null.
     */
    public final RecyclerView recyclerView;

    private HolderSearchAiRecommendBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderSearchAiRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_search_ai_recommend, parent, false);
        // parent must be non-null when attachToParent is true. Attaching by hand lets bind receive
        // the inflated view rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderSearchAiRecommendBinding bind(View rootView) {
        // The generic id recycler_view is searched across the whole subtree of rootView, and the
        // first match found is returned.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(rootView, R.id.recycler_view);
        }
        return new HolderSearchAiRecommendBinding((LinearLayout) rootView, recyclerView);
    }

    /**
     * Builds the exception for the caller to throw, so the branch at the call site visibly ends in
     * a throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
