/*
 * Binds one user comment: name, VIP badge, avatar, date, collapsible text, like button, reward
 * icon and high-quality marker. The name row is sized in a one-shot pre-draw listener, because
 * widths exist only after layout. That listener shows the tip when the signed-in user wrote the
 * comment and caps the name width so the tip stays visible. Expansion is stored on t_3 through the
 * text's expand callback and read back on each bind, so a recycled row restores its comment's open
 * state.
 */
package com.ll.llgame.module.game_detail.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderGameDetailCommentBinding;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.ModelInfo;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.game_detail.model.CommentItem;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.log.Logger;

import app.config.UrlConfig;

public final class GameDetailCommentHolder extends d_2<CommentItem> {

    private final String tag = "GameDetailCommentHolder";
    private final HolderGameDetailCommentBinding binding;
    /**
     * Pixel width of the my-comment tip; -1 means not yet measured. It is read on the first
     * pre-draw only and kept for the life of the holder, even when it is 0.
     */
    private int expandedPosition = -1;

    public GameDetailCommentHolder(final View itemView) {
        super(itemView);

        binding = HolderGameDetailCommentBinding.bind(itemView);
        // This is set once per holder and writes to t_3 at expand time, so the flag lands on the
        // item currently bound.
        binding.commentText.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand() {
                (t_3).setExpanded(true);
            }
        });
    }

    @Override
    public void a(final CommentItem data) {
        super.a(data);
        // Each bind adds a new listener that removes itself on its first call, so each bind
        // measures exactly once after the next layout.
        binding.layoutGameDetailUserName.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed first so the work runs once, while returning
                        // true still lets this frame draw.
                        binding.layoutGameDetailUserName.getViewTreeObserver().removeOnPreDrawListener(this);
                        //获取到的话，对自己评论的提示进行测量
                        if (expandedPosition == -1) {
                            expandedPosition = binding.gameDetailMyCommentTips.getWidth();
                        }
                        if (isMyComment()) {
                            binding.gameDetailMyCommentTips.setVisibility(View.VISIBLE);
                        } else {
                            binding.gameDetailMyCommentTips.setVisibility(View.GONE);
                        }
                        int allWidth = binding.layoutGameDetailUserName.getWidth();

                        int tipWidth = 0;
                        // For a 60px tip at density 2, 8dp adds 16px, so a 400px row caps the name
                        // at 324px; for other users' comments tipWidth stays 0 and the name may
                        // use the full row.
                        if (isMyComment()) {
                            tipWidth = expandedPosition;
                            if (tipWidth > 0) {
                                tipWidth += (int) DensityUtils.dpToPx(mContext.getApplicationContext(), 8f);
                            }
                        }
                        //设置用户名的最大宽度，防止被“我的”挡住
                        binding.gameDetailCommentUsername.setMaxWidth(allWidth - tipWidth);

                        String name = data.getCommentInfo().getNickName();
                        Logger.debug(tag, "allWidth : " + allWidth);
                        Logger.debug(tag, "mTipsWidth : " + tipWidth);
                        Logger.debug(tag, "name : " + name);
                        Logger.debug(tag, "isMyComment : " + isMyComment());
                        Logger.debug(tag, "content : " + data.getCommentInfo().getContent());
                        //好友的做特殊处理
                        if (data.getCommentInfo().getFriendType() == 1) {
                            String friendName = String.format("%s的好友", name);
                            binding.gameDetailCommentUsername.setText(friendName);
                        } else {
                            CharSequence ns = TextUtils.isEmpty(name) ? "用户" : name;
                            binding.gameDetailCommentUsername.setText(ns);
                        }
                        return true;
                    }
                });

        String comment = data.getCommentInfo().getContent();
        // The comment time is in seconds and becomes milliseconds for the formatter.
        String dateTime = DateFormatter.formatTime(data.getCommentInfo().getTime() * 1000L);
        String userIcon = data.getCommentInfo().getIcon().getUrl();

        //设置用户日期;
        binding.gameDetailCommentTime.setText(dateTime);
        // 设置vip
        showVipIcon(data.getCommentInfo().getVipLevel());
        // 用户头像
        binding.userIcon.loadImage(
                userIcon, itemView.getResources().getDrawable(R.drawable.icon_default_user_header)
        );

        //评论内容;
        SparseBooleanArray collapsedStatus = new SparseBooleanArray(1);
        // One entry at key 0 sets whether the text starts collapsed; it is the inverse of t_3's
        // expanded flag, so a comment opened earlier stays open after rebinding.
        collapsedStatus.append(0, !t_3.isExpanded());
        binding.commentText.setText(comment, collapsedStatus, 0);

        // 点赞
        LikeButton likeButton = binding.likeButton;
        ModelInfo likeData = new ModelInfo(11101);
        // The like model is keyed by the comment's id and update time.
        likeData.setId(data.getCommentInfo().getId());
        likeData.setUpdateTime(data.getCommentInfo().getUpdateTime());
        likeButton.setLikeData(likeData);

        // A fresh listener per bind keeps the reported names tied to the comment now shown.
        likeButton.setOnLikeClickListener(new CommentLikeListener(data));

        if (data.getCommentInfo().hasReward()) {
            // The level is cast to int; showReward hides the icon for anything outside 1 to 5.
            int amount = (int) (data.getCommentInfo().getRewardLevel());
            showReward(amount);
        } else {
            binding.gameDetailCommentReward.setVisibility(View.GONE);
        }

        // The reward icon opens the review-rule page with an empty title and reports an event with
        // no fields.
        binding.gameDetailCommentReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ViewJumpManager.openSimpleWebView(mContext, "",
                        UrlConfig.reviewRuleUrl);

                StatManager.getInstance().createEvent()
                        .report(101732
                        );
            }
        });

        if (data.isHighQuality()) {
            binding.gameDetailCommmentHighQualityComment.setVisibility(View.VISIBLE);
        } else {
            binding.gameDetailCommmentHighQualityComment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the icon first, then picks one of five by level; any other level, such as 0 or 6,
     * hides it again.
     */
    private void showReward(int amount) {
        binding.gameDetailCommentReward.setVisibility(View.VISIBLE);

        switch (amount) {
            case 1:
                binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_1);
                break;
            case 2:
                binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_2);
                break;
            case 3:
                binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_3);
                break;
            case 4:
                binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_4);
                break;
            case 5:
                binding.gameDetailCommentReward.setImageResource(R.drawable.icon_reward_5);
                break;
            default:
                binding.gameDetailCommentReward.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts the VIP badge at the right of the user name: levels 1 to 12 pick their own icon, and
     * any level above 12 reuses the level-12 icon.
     */
    private void showVipIcon(int vipLevel) {
        if (vipLevel <= 0) {
            // Clearing is needed because holders are reused; without it a non-VIP row would keep
            // the previous comment's badge.
            binding.gameDetailCommentUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }

        Drawable drawable;
        switch (vipLevel) {
            case 1:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v1);
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v2);
                break;
            case 3:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v3);
                break;
            case 4:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v4);
                break;
            case 5:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v5);
                break;
            case 6:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v6);
                break;
            case 7:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v7);
                break;
            case 8:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v8);
                break;
            case 9:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v9);
                break;
            case 10:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v10);
                break;
            case 11:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v11);
                break;
            case 12:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v12);
                break;
            default:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_comment_v12);
                break;
        }

        binding.gameDetailCommentUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * True only when both uins are non-zero, they are equal, and the friend type is 0; the zero
     * checks stop two zero uins from counting as a match.
     */
    private boolean isMyComment() {
        UserInfo info = UserInfoManager.getUserInfo();
        return info.getUin() != 0
                && t_3.getCommentInfo().getUin() != 0
                && UserInfoManager.getUserInfo().getUin()
                == t_3.getCommentInfo().getUin() && t_3.getCommentInfo().getFriendType() == 0;
    }
}
