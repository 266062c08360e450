/*
 * Binds holder_activity_and_notice, a ConstraintLayout with a title and a time text, for typed
 * access. The inflate overloads end in bind, which finds both views first and then throws, naming
 * the first one that is absent.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

/** Views of holder_activity_and_notice.xml. */
public final class HolderActivityAndNoticeBinding {
    private final ConstraintLayout rootView;

    public final TextView holderActivityTitle;
    public final TextView holderActivityTime;

    private HolderActivityAndNoticeBinding(ConstraintLayout rootView, TextView holderActivityTitle, TextView holderActivityTime) {
        this.rootView = rootView;
        this.holderActivityTitle = holderActivityTitle;
        this.holderActivityTime = holderActivityTime;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot; neither accessor does any lookup.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * With no parent, the root is created without parent layout params and is not attached
     * anywhere.
     */
    public static HolderActivityAndNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderActivityAndNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_activity_and_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderActivityAndNoticeBinding bind(View rootView) {
        TextView holderActivityTitle = rootView.findViewById(R.id.holder_activity_title);
        TextView holderActivityTime = rootView.findViewById(R.id.holder_activity_time);
        // Checks in field order; if both views are absent, the message names only
        // holder_activity_title.
        String missing = holderActivityTitle == null ? "holder_activity_title" : holderActivityTime == null ? "holder_activity_time" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast fails with ClassCastException if the root is not a ConstraintLayout.
        return new HolderActivityAndNoticeBinding((ConstraintLayout) rootView, holderActivityTitle, holderActivityTime);
    }
}
