/*
 * Collects the eleven views of a strategy item: a user icon, name texts, time, a cancel text,
 * title, content, image, tag, and like and comment buttons. bind looks all of them up first and
 * then checks them in one pass, so every lookup runs even when an early one fails. inflate builds
 * the item unattached, attaches it only on request, and always ends in bind. The one-argument form
 * never attaches.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.R;

/** Views of holder_game_strategy.xml. */
public final class HolderGameStrategyBinding {
    private final ConstraintLayout rootView;

    public final CommonImageView userIcon;
    public final TextView userName;
    public final TextView name;
    public final TextView time;
    /**
     * A TextView despite the name; it is found under cancel_btn and has no button-specific type.
     */
    public final TextView cancelBtn;
    public final TextView title;
    public final TextView content;
    public final CommonImageView image;
    public final TextView tag;
    /**
     * The custom like and reply widget types are required: a view of another type under like_btn
     * or comment_btn fails at the assignment from findViewById with ClassCastException.
     */
    public final LikeButton likeBtn;
    public final ReplyButton commentBtn;

    private HolderGameStrategyBinding(ConstraintLayout rootView, CommonImageView userIcon, TextView userName, TextView name, TextView time, TextView cancelBtn, TextView title, TextView content, CommonImageView image, TextView tag, LikeButton likeBtn, ReplyButton commentBtn) {
        this.rootView = rootView;
        this.userIcon = userIcon;
        this.userName = userName;
        this.name = name;
        this.time = time;
        this.cancelBtn = cancelBtn;
        this.title = title;
        this.content = content;
        this.image = image;
        this.tag = tag;
        this.likeBtn = likeBtn;
        this.commentBtn = commentBtn;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static HolderGameStrategyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderGameStrategyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameStrategyBinding bind(View rootView) {
        CommonImageView userIcon = rootView.findViewById(R.id.user_icon);
        TextView userName = rootView.findViewById(R.id.user_name);
        TextView name = rootView.findViewById(R.id.name);
        TextView time = rootView.findViewById(R.id.time);
        TextView cancelBtn = rootView.findViewById(R.id.cancel_btn);
        TextView title = rootView.findViewById(R.id.title);
        TextView content = rootView.findViewById(R.id.content);
        CommonImageView image = rootView.findViewById(R.id.image);
        TextView tag = rootView.findViewById(R.id.tag);
        LikeButton likeBtn = rootView.findViewById(R.id.like_btn);
        ReplyButton commentBtn = rootView.findViewById(R.id.comment_btn);
        // Checked in the same order as the fields, so if user_name and tag are both absent, the
        // message names user_name only. The literal id names keep this check from needing
        // Resources.
        String missing = userIcon == null ? "user_icon" : userName == null ? "user_name" : name == null ? "name" : time == null ? "time" : cancelBtn == null ? "cancel_btn" : title == null ? "title" : content == null ? "content" : image == null ? "image" : tag == null ? "tag" : likeBtn == null ? "like_btn" : commentBtn == null ? "comment_btn" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Argument order must match the constructor's parameter order exactly, since several
        // arguments are TextViews and a swap would still compile.
        return new HolderGameStrategyBinding((ConstraintLayout) rootView, userIcon, userName, name, time, cancelBtn, title, content, image, tag, likeBtn, commentBtn);
    }
}
