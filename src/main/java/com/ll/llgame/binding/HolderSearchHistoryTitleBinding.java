/*
 * Gives typed access to the title text and delete icon of holder_search_history_title. inflate
 * builds the layout and passes its root to bind, and bind can also take an existing view. bind
 * checks the title first, then the delete icon, and throws at the first one missing; the message
 * is built by a private helper.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Binding of holder_search_history_title. */
public final class HolderSearchHistoryTitleBinding {
    private final LinearLayout rootView;

    public final TextView searchHistoryTitle;
    /**
     * Typed as ImageView, so any ImageView subclass under search_history_delete is accepted.
     */
    public final ImageView searchHistoryDelete;

    private HolderSearchHistoryTitleBinding(LinearLayout rootView, TextView searchHistoryTitle, ImageView searchHistoryDelete) {
        this.rootView = rootView;
        this.searchHistoryTitle = searchHistoryTitle;
        this.searchHistoryDelete = searchHistoryDelete;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderSearchHistoryTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind gets the new row, since with
        // attachment the inflater returns the parent.
        View root = inflater.inflate(R.layout.holder_search_history_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderSearchHistoryTitleBinding bind(View rootView) {
        // Checked before the delete icon, so with both missing the message names
        // search_history_title.
        TextView searchHistoryTitle = rootView.findViewById(R.id.search_history_title);
        if (searchHistoryTitle == null) {
            throw missing(rootView, R.id.search_history_title);
        }
        ImageView searchHistoryDelete = rootView.findViewById(R.id.search_history_delete);
        if (searchHistoryDelete == null) {
            throw missing(rootView, R.id.search_history_delete);
        }
        // Both children are non-null here. The root cast throws ClassCastException if the root is
        // not a LinearLayout.
        return new HolderSearchHistoryTitleBinding((LinearLayout) rootView, searchHistoryTitle, searchHistoryDelete);
    }

    /**
     * Returns the exception for the caller to throw. getResourceName supplies the id's full name
     * for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
