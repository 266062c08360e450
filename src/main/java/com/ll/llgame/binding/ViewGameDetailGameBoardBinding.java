/*
 * Binds a board content TextView and a comment TextView under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up the two ids and names the first missing one in a
 * NullPointerException; otherwise it builds the binding with both fields non-null.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of view_game_detail_game_board.xml. */
public final class ViewGameDetailGameBoardBinding {
    private final LinearLayout rootView;

    public final TextView tvGameDetailGameBoardContent;
    public final TextView commentButton;

    private ViewGameDetailGameBoardBinding(LinearLayout rootView, TextView tvGameDetailGameBoardContent, TextView commentButton) {
        this.rootView = rootView;
        this.tvGameDetailGameBoardContent = tvGameDetailGameBoardContent;
        this.commentButton = commentButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public static ViewGameDetailGameBoardBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params until it is added.
        return inflate(inflater, null, false);
    }

    public static ViewGameDetailGameBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_detail_game_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGameDetailGameBoardBinding bind(View rootView) {
        TextView tvGameDetailGameBoardContent = rootView.findViewById(R.id.tv_game_detail_game_board_content);
        TextView commentButton = rootView.findViewById(R.id.comment_button);
        // Example: with the content present and comment_button absent, missing is
        // "comment_button". With both present, missing stays null and construction goes on.
        String missing = tvGameDetailGameBoardContent == null ? "tv_game_detail_game_board_content" : commentButton == null ? "comment_button" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ViewGameDetailGameBoardBinding((LinearLayout) rootView, tvGameDetailGameBoardContent, commentButton);
    }
}
