/*
 * Wraps holder_game_detail_comment. inflate builds the comment view and passes it to bind. bind
 * resolves nine views: the user icon, the name row, the username, the my-comment tip, the reward
 * and high-quality images, the comment text, the time and the like button. It looks all of them up
 * first, reports the first missing one in field order, and otherwise returns them with the
 * FrameLayout root. Every one of the nine views is required.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_comment.xml. */
public final class HolderGameDetailCommentBinding {
    /**
     * The root type is fixed to FrameLayout, and bind casts the inflated root to it.
     */
    private final FrameLayout rootView;

    public final CommonImageView userIcon;
    public final LinearLayout layoutGameDetailUserName;
    public final TextView gameDetailCommentUsername;
    public final TextView gameDetailMyCommentTips;
    public final ImageView gameDetailCommentReward;
    public final ImageView gameDetailCommmentHighQualityComment;
    public final ExpandableTextView commentText;
    public final TextView gameDetailCommentTime;
    public final LikeButton likeButton;

    private HolderGameDetailCommentBinding(FrameLayout rootView, CommonImageView userIcon, LinearLayout layoutGameDetailUserName, TextView gameDetailCommentUsername, TextView gameDetailMyCommentTips, ImageView gameDetailCommentReward, ImageView gameDetailCommmentHighQualityComment, ExpandableTextView commentText, TextView gameDetailCommentTime, LikeButton likeButton) {
        this.rootView = rootView;
        this.userIcon = userIcon;
        this.layoutGameDetailUserName = layoutGameDetailUserName;
        this.gameDetailCommentUsername = gameDetailCommentUsername;
        this.gameDetailMyCommentTips = gameDetailMyCommentTips;
        this.gameDetailCommentReward = gameDetailCommentReward;
        this.gameDetailCommmentHighQualityComment = gameDetailCommmentHighQualityComment;
        this.commentText = commentText;
        this.gameDetailCommentTime = gameDetailCommentTime;
        this.likeButton = likeButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same FrameLayout as getRoot.
     */
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * The single-argument form inflates with no parent and does not attach, so no container layout
     * params are applied.
     */
    public static HolderGameDetailCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent given and attachToParent false, the parent only supplies layout params. With
     * attachToParent true, parent must be non-null, since addView is called on it.
     */
    public static HolderGameDetailCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every findViewById runs even when an earlier one returned null. The check comes once, after
     * all nine lookups.
     */
    public static HolderGameDetailCommentBinding bind(View rootView) {
        CommonImageView userIcon = rootView.findViewById(R.id.user_icon);
        LinearLayout layoutGameDetailUserName = rootView.findViewById(R.id.layout_game_detail_user_name);
        TextView gameDetailCommentUsername = rootView.findViewById(R.id.game_detail_comment_username);
        TextView gameDetailMyCommentTips = rootView.findViewById(R.id.game_detail_my_comment_tips);
        ImageView gameDetailCommentReward = rootView.findViewById(R.id.game_detail_comment_reward);
        ImageView gameDetailCommmentHighQualityComment = rootView.findViewById(R.id.game_detail_commment_high_quality_comment);
        ExpandableTextView commentText = rootView.findViewById(R.id.comment_text);
        TextView gameDetailCommentTime = rootView.findViewById(R.id.game_detail_comment_time);
        LikeButton likeButton = rootView.findViewById(R.id.like_button);
        // The chain tests in field order and stops at the first null. For example, if both
        // comment_text and like_button are absent, the message names comment_text. A null result
        // means all nine views were found.
        String missing = userIcon == null ? "user_icon" : layoutGameDetailUserName == null ? "layout_game_detail_user_name" : gameDetailCommentUsername == null ? "game_detail_comment_username" : gameDetailMyCommentTips == null ? "game_detail_my_comment_tips" : gameDetailCommentReward == null ? "game_detail_comment_reward" : gameDetailCommmentHighQualityComment == null ? "game_detail_commment_high_quality_comment" : commentText == null ? "comment_text" : gameDetailCommentTime == null ? "game_detail_comment_time" : likeButton == null ? "like_button" : null;
        if (missing != null) {
            // The name in the message comes from the literal in the chain, not from resources.
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new HolderGameDetailCommentBinding((FrameLayout) rootView, userIcon, layoutGameDetailUserName, gameDetailCommentUsername, gameDetailMyCommentTips, gameDetailCommentReward, gameDetailCommmentHighQualityComment, commentText, gameDetailCommentTime, likeButton);
    }
}
