/*
 * Holds typed references to the views of one game-detail comment entry under a FrameLayout root:
 * the expandable comment text, like button, reward and high-quality icons, time, avatar, username,
 * my-comment tips and two name layouts. bind searches the root for each of the ten child IDs in
 * declaration order and breaks out at the first null, so only the earliest missing view is
 * reported even when several are absent. A holder is created only when all ten are present, and
 * its fields are final, so a caller never gets a partly bound entry.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LikeButton;

public final class GameDetailCommentBinding {
    private final FrameLayout rootView;

    public final ExpandableTextView commentText;

    public final LikeButton likeButton;

    public final ImageView rewardIcon;

    public final TextView commentTime;

    public final CommonImageView userIcon;

    public final TextView username;

    public final ImageView highQualityIcon;

    public final TextView myCommentTips;

    /**
     * Bound to layout_game_detail_user_name, a different view from usernameLayout below, which is
     * bound to tv_game_detail_comment_username_layout despite the similar name.
     */
    public final LinearLayout userNameLayout;

    public final LinearLayout usernameLayout;

    private GameDetailCommentBinding(FrameLayout rootView, ExpandableTextView commentText,
            LikeButton likeButton, ImageView rewardIcon, TextView commentTime,
            CommonImageView userIcon, TextView username, ImageView highQualityIcon,
            TextView myCommentTips, LinearLayout userNameLayout,
            LinearLayout usernameLayout) {
        this.rootView = rootView;
        this.commentText = commentText;
        this.likeButton = likeButton;
        this.rewardIcon = rewardIcon;
        this.commentTime = commentTime;
        this.userIcon = userIcon;
        this.username = username;
        this.highQualityIcon = highQualityIcon;
        this.myCommentTips = myCommentTips;
        this.userNameLayout = userNameLayout;
        this.usernameLayout = usernameLayout;
    }

    public static GameDetailCommentBinding bind(View rootView) {
        int id;
        // Every miss sets id and then breaks to the error path after this labeled block, while
        // full success returns from inside it, so the error code never runs after a successful
        // bind.
        missingId:
        {
            ExpandableTextView commentText = rootView.findViewById(R.id.expandable_text_view_game_detail_comment);
            if (commentText == null) {
                id = R.id.expandable_text_view_game_detail_comment;
                break missingId;
            }

            LikeButton likeButton = rootView.findViewById(R.id.game_detail_comment_like_btn);
            if (likeButton == null) {
                id = R.id.game_detail_comment_like_btn;
                break missingId;
            }

            ImageView rewardIcon = rootView.findViewById(R.id.game_detail_comment_reward);
            if (rewardIcon == null) {
                id = R.id.game_detail_comment_reward;
                break missingId;
            }

            TextView commentTime = rootView.findViewById(R.id.game_detail_comment_time);
            if (commentTime == null) {
                id = R.id.game_detail_comment_time;
                break missingId;
            }

            CommonImageView userIcon = rootView.findViewById(R.id.game_detail_comment_user_icon);
            if (userIcon == null) {
                id = R.id.game_detail_comment_user_icon;
                break missingId;
            }

            TextView username = rootView.findViewById(R.id.game_detail_comment_username);
            if (username == null) {
                id = R.id.game_detail_comment_username;
                break missingId;
            }

            ImageView highQualityIcon = rootView.findViewById(R.id.game_detail_commment_high_quality_comment);
            if (highQualityIcon == null) {
                id = R.id.game_detail_commment_high_quality_comment;
                break missingId;
            }

            TextView myCommentTips = rootView.findViewById(R.id.game_detail_my_comment_tips);
            if (myCommentTips == null) {
                id = R.id.game_detail_my_comment_tips;
                break missingId;
            }

            LinearLayout userNameLayout = rootView.findViewById(R.id.layout_game_detail_user_name);
            if (userNameLayout == null) {
                id = R.id.layout_game_detail_user_name;
                break missingId;
            }

            LinearLayout usernameLayout = rootView.findViewById(R.id.tv_game_detail_comment_username_layout);
            if (usernameLayout == null) {
                id = R.id.tv_game_detail_comment_username_layout;
                break missingId;
            }

            // The cast to FrameLayout comes only after all lookups pass, so a missing child is
            // reported before a wrong root type shows up as ClassCastException.
            return new GameDetailCommentBinding((FrameLayout) rootView, commentText, likeButton, rewardIcon,
                    commentTime, userIcon, username, highQualityIcon, myCommentTips, userNameLayout, usernameLayout);
        }
        // For example, if only the like button is missing, id is game_detail_comment_like_btn and
        // the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
