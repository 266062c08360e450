/*
 * Binds an already inflated board entry view. The private constructor looks up every child view
 * through required, in field order, and bind is the only way to create an instance. The game_item
 * child is handed to GameBoardGameItemBinding.bind, so its inner binding is built during the same
 * construction. Any missing view aborts construction with a NullPointerException, so a partly
 * filled binding is never returned.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;

/**
 * Views of R.layout.holder_game_board_detail_item: one voting entry of a board (rank, favourite value,
 * the voting and sharing rows, a comment, the game row).
 */
public final class HolderGameBoardDetailItemBinding {
    /**
     * Any View type is accepted, and the root is never cast.
     */
    private final View rootView;
    public final TextView rankHolderGameBoardVotingDetail;
    public final TextView favoriteHolderGameBoardVotingDetail;
    public final View votingInfoLayout;
    public final TextView votingPeopleNumHolderGameBoardVotingDetail;
    public final RelativeLayout rootCommentVoting;
    public final TextView commentVotingFavoriteHolderGameBoard;
    public final View dividerEventHolderGameBoardVotingDetail;
    public final RelativeLayout rootShareComment;
    public final TextView shareCommentFavoriteHolderGameBoard;
    public final RelativeLayout commentHolderGameBoardVotingDetail;
    public final CommonImageView commentUserIcon;
    public final TextView commentName;
    public final LikeButton commentLikeButton;
    public final ExpandableTextView commentContent;
    /**
     * A nested binding over the game_item subtree, built last, after all other views have been
     * found.
     */
    public final GameBoardGameItemBinding gameItem;

    /**
     * Lookups run in field order. The message names the first field whose id is absent, and later
     * views are never searched.
     */
    private HolderGameBoardDetailItemBinding(View rootView) {
        this.rootView = rootView;
        rankHolderGameBoardVotingDetail = required(rootView, R.id.rank_holder_game_board_voting_detail, "rank_holder_game_board_voting_detail");
        favoriteHolderGameBoardVotingDetail = required(rootView, R.id.favorite_holder_game_board_voting_detail, "favorite_holder_game_board_voting_detail");
        votingInfoLayout = required(rootView, R.id.voting_info_layout, "voting_info_layout");
        votingPeopleNumHolderGameBoardVotingDetail = required(rootView, R.id.voting_people_num_holder_game_board_voting_detail, "voting_people_num_holder_game_board_voting_detail");
        rootCommentVoting = required(rootView, R.id.root_comment_voting, "root_comment_voting");
        commentVotingFavoriteHolderGameBoard = required(rootView, R.id.comment_voting_favorite_holder_game_board, "comment_voting_favorite_holder_game_board");
        dividerEventHolderGameBoardVotingDetail = required(rootView, R.id.divider_event_holder_game_board_voting_detail, "divider_event_holder_game_board_voting_detail");
        rootShareComment = required(rootView, R.id.root_share_comment, "root_share_comment");
        shareCommentFavoriteHolderGameBoard = required(rootView, R.id.share_comment_favorite_holder_game_board, "share_comment_favorite_holder_game_board");
        commentHolderGameBoardVotingDetail = required(rootView, R.id.comment_holder_game_board_voting_detail, "comment_holder_game_board_voting_detail");
        commentUserIcon = required(rootView, R.id.comment_user_icon, "comment_user_icon");
        commentName = required(rootView, R.id.comment_name, "comment_name");
        commentLikeButton = required(rootView, R.id.comment_like_button, "comment_like_button");
        commentContent = required(rootView, R.id.comment_content, "comment_content");
        gameItem = GameBoardGameItemBinding.bind(required(rootView, R.id.game_item, "game_item"));
    }

    /**
     * T is inferred from the field being assigned, and the cast to it happens at the call site. A
     * view of the wrong class therefore throws ClassCastException there, not here. The message
     * uses the name argument as given, not a resource lookup, so name must be kept in step with id
     * by hand. For example, R.id.comment_name passed with "comment_name" reports exactly that
     * text.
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

    /**
     * No inflate is offered: the caller supplies a view already inflated from the layout.
     */
    public static HolderGameBoardDetailItemBinding bind(View root) {
        return new HolderGameBoardDetailItemBinding(root);
    }
}
