package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of widget_reply_button.xml. */
public final class WidgetReplyButtonBinding {
    private final LinearLayout rootView;

    public final TextView commentBtn;

    private WidgetReplyButtonBinding(LinearLayout rootView, TextView commentBtn) {
        this.rootView = rootView;
        this.commentBtn = commentBtn;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static WidgetReplyButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetReplyButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_reply_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetReplyButtonBinding bind(View rootView) {
        TextView commentBtn = rootView.findViewById(R.id.comment_btn);
        String missing = commentBtn == null ? "comment_btn" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new WidgetReplyButtonBinding((LinearLayout) rootView, commentBtn);
    }
}
