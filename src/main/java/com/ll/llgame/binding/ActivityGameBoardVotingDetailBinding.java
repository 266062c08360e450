/*
 * Binds activity_game_board_voting_detail's title bar, recycler view and bottom layout. Both
 * inflate overloads end in bind, which calls the constructor. The constructor resolves each view
 * through required, which throws at the first absent one. The root is kept as a plain View, so no
 * root cast is made.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_board.view.widget.VotingGameBoardBottomLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Views of R.layout.activity_game_board_voting_detail: title bar, the board's game list and its bottom bar. */
public final class ActivityGameBoardVotingDetailBinding {
    private final View rootView;
    public final GPGameTitleBar titleBar;
    public final RecyclerView recyclerView;
    public final VotingGameBoardBottomLayout headerView;

    private ActivityGameBoardVotingDetailBinding(View rootView) {
        this.rootView = rootView;
        this.titleBar = required(rootView, R.id.title_bar, "title_bar");
        this.recyclerView = required(rootView, R.id.recycler_view, "recycler_view");
        this.headerView = required(rootView, R.id.header_view, "header_view");
    }

    /**
     * T is inferred from the assigned field. A view of another class under the id therefore fails
     * with ClassCastException at that assignment. The name argument only feeds the message.
     */
    private static <T extends View> T required(View root, int id, String name) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityGameBoardVotingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameBoardVotingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_game_board_voting_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameBoardVotingDetailBinding bind(View root) {
        return new ActivityGameBoardVotingDetailBinding(root);
    }
}
