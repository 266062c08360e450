/*
 * Wraps the inflated game_detail_sub_no_data layout, a LinearLayout root holding one required
 * TextView, so callers get typed access without their own lookups. Either inflate the layout
 * through an inflate overload, which always ends in bind, or call bind on a tree that is already
 * inflated.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of game_detail_sub_no_data.xml. */
public final class GameDetailSubNoDataBinding {
    private final LinearLayout rootView;

    public final TextView gameDetailNoDataText;

    private GameDetailSubNoDataBinding(LinearLayout rootView, TextView gameDetailNoDataText) {
        this.rootView = rootView;
        this.gameDetailNoDataText = gameDetailNoDataText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static GameDetailSubNoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameDetailSubNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies layout params;
        // attaching happens through addView below, which throws a NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.game_detail_sub_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameDetailSubNoDataBinding bind(View rootView) {
        TextView gameDetailNoDataText = rootView.findViewById(R.id.game_detail_no_data_text);
        // The message names the view by its literal id name rather than by a resource lookup, so
        // it reads "Missing required view with ID: game_detail_no_data_text".
        String missing = gameDetailNoDataText == null ? "game_detail_no_data_text" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new GameDetailSubNoDataBinding((LinearLayout) rootView, gameDetailNoDataText);
    }
}
