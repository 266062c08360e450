package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of widget_like_button.xml. */
public final class WidgetLikeButtonBinding {
    private final LinearLayout rootView;

    public final ImageView likeButton;
    public final TextView likeNum;

    private WidgetLikeButtonBinding(LinearLayout rootView, ImageView likeButton, TextView likeNum) {
        this.rootView = rootView;
        this.likeButton = likeButton;
        this.likeNum = likeNum;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static WidgetLikeButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetLikeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_like_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetLikeButtonBinding bind(View rootView) {
        ImageView likeButton = rootView.findViewById(R.id.like_btn);
        TextView likeNum = rootView.findViewById(R.id.like_num);
        String missing = likeButton == null ? "like_btn" : likeNum == null ? "like_num" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new WidgetLikeButtonBinding((LinearLayout) rootView, likeButton, likeNum);
    }
}
