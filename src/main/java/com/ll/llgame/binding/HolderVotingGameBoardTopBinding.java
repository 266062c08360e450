/*
 * Looks up the voting board header's five children in the constructor, reached only through bind
 * on an existing view. Only title, time and questionImage are checked. cupImage and votingImage
 * are stored as found and hold null when the layout lacks them, so code using them must test for
 * null.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of R.layout.holder_voting_game_board_top: the voting board's title, dates and rule button. */
public final class HolderVotingGameBoardTopBinding {
    /**
     * Kept as a plain View, so any root type is accepted without a cast.
     */
    private final View rootView;
    public final TextView holderVotingGameBoardTopTitle;
    public final TextView holderVotingGameBoardTopTime;
    public final ImageView questionImage;
    public final ImageView cupImage;
    public final ImageView votingImage;

    /**
     * All five lookups run before the check, and the message does not say which of the three
     * required views was absent.
     */
    private HolderVotingGameBoardTopBinding(View rootView) {
        this.rootView = rootView;
        this.holderVotingGameBoardTopTitle = rootView.findViewById(R.id.holder_voting_game_board_top_title);
        this.holderVotingGameBoardTopTime = rootView.findViewById(R.id.holder_voting_game_board_top_time);
        this.questionImage = rootView.findViewById(R.id.holder_voting_game_board_top_question);
        this.cupImage = rootView.findViewById(R.id.holder_voting_game_board_top_cup);
        this.votingImage = rootView.findViewById(R.id.holder_voting_game_board_top_voting);
        if (holderVotingGameBoardTopTitle == null || holderVotingGameBoardTopTime == null || questionImage == null) {
            throw new NullPointerException("Missing required view in holder_voting_game_board_top");
        }
    }

    public View getRoot() {
        return rootView;
    }

    public static HolderVotingGameBoardTopBinding bind(View root) {
        return new HolderVotingGameBoardTopBinding(root);
    }
}
