/*
 * Gives typed access to a title row layout: a title text, left and right entrance texts, and a
 * divider. inflate builds the row without attaching it, adds it to the parent only on request,
 * then hands it to bind. bind finds all four views and stores them with the root. getRoot and
 * getRootView return the same LinearLayout.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_title.xml. */
public final class HolderGameDetailTitleBinding {
    private final LinearLayout rootView;

    public final TextView gameDetailTitle;
    public final TextView gameDetailTitleLeftEntrance;
    /**
     * Typed as plain View since only its presence is required, so any view type with this id is
     * accepted.
     */
    public final View gameDetailTitleRightDivider;
    public final TextView gameDetailTitleRightEntrance;

    private HolderGameDetailTitleBinding(LinearLayout rootView, TextView gameDetailTitle, TextView gameDetailTitleLeftEntrance, View gameDetailTitleRightDivider, TextView gameDetailTitleRightEntrance) {
        this.rootView = rootView;
        this.gameDetailTitle = gameDetailTitle;
        this.gameDetailTitleLeftEntrance = gameDetailTitleLeftEntrance;
        this.gameDetailTitleRightDivider = gameDetailTitleRightDivider;
        this.gameDetailTitleRightEntrance = gameDetailTitleRightEntrance;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static HolderGameDetailTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderGameDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailTitleBinding bind(View rootView) {
        TextView gameDetailTitle = rootView.findViewById(R.id.game_detail_title);
        TextView gameDetailTitleLeftEntrance = rootView.findViewById(R.id.game_detail_title_left_entrance);
        View gameDetailTitleRightDivider = rootView.findViewById(R.id.game_detail_title_right_divider);
        TextView gameDetailTitleRightEntrance = rootView.findViewById(R.id.game_detail_title_right_entrance);
        // The chain stops at the first null, so if both the title and the right entrance are
        // missing, only game_detail_title is reported. The message uses the literal id name and
        // needs no Resources lookup.
        String missing = gameDetailTitle == null ? "game_detail_title" : gameDetailTitleLeftEntrance == null ? "game_detail_title_left_entrance" : gameDetailTitleRightDivider == null ? "game_detail_title_right_divider" : gameDetailTitleRightEntrance == null ? "game_detail_title_right_entrance" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast runs only after all four lookups succeed, so a root of another type yields
        // ClassCastException rather than a missing-id error.
        return new HolderGameDetailTitleBinding((LinearLayout) rootView, gameDetailTitle, gameDetailTitleLeftEntrance, gameDetailTitleRightDivider, gameDetailTitleRightEntrance);
    }
}
