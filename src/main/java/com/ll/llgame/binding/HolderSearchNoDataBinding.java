/*
 * Wraps one inflated no-data row, a LinearLayout root holding one required TextView. inflate
 * builds the row and passes it to bind. bind looks the text up by id and throws at once if it is
 * absent, so a returned binding always has a non-null searchNoDataText.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Binding of holder_search_no_data. */
public final class HolderSearchNoDataBinding {
    private final LinearLayout rootView;

    public final TextView searchNoDataText;

    private HolderSearchNoDataBinding(LinearLayout rootView, TextView searchNoDataText) {
        this.rootView = rootView;
        this.searchNoDataText = searchNoDataText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderSearchNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attachToRoot is false. The addView
        // below does any attaching, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.holder_search_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderSearchNoDataBinding bind(View rootView) {
        TextView searchNoDataText = rootView.findViewById(R.id.search_no_data_text);
        if (searchNoDataText == null) {
            throw missing(rootView, R.id.search_no_data_text);
        }
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new HolderSearchNoDataBinding((LinearLayout) rootView, searchNoDataText);
    }

    /**
     * Only builds the exception; the caller throws it. The message carries the full resource name
     * of the missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
