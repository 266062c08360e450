package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Views of R.layout.voting_game_board_bottom_game_item: a game's icon and name under the voting board. */
public final class VotingGameBoardBottomGameItemBinding {
    private final View rootView;
    public final CommonImageView icon;
    public final TextView votingGameBoardGameItemName;

    private VotingGameBoardBottomGameItemBinding(View rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.voting_game_board_game_item_icon);
        this.votingGameBoardGameItemName = rootView.findViewById(R.id.voting_game_board_game_item_name);
        if (icon == null || votingGameBoardGameItemName == null) {
            throw new NullPointerException("Missing required view in voting_game_board_bottom_game_item");
        }
    }

    public View getRoot() {
        return rootView;
    }

    public static VotingGameBoardBottomGameItemBinding bind(View root) {
        return new VotingGameBoardBottomGameItemBinding(root);
    }
}
