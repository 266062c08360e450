/*
 * Binds a title TextView and an ExpandableTextView under a LinearLayout root. inflate creates the
 * layout and attaches it only through addView. bind looks up both ids before choosing the first
 * missing one for its error, so both fields are set in any returned binding.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.ExpandableTextView;

import com.ll.llgame.R;

/** Views of view_game_detail_exclusive_welfare.xml. */
public final class ViewGameDetailExclusiveWelfareBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final ExpandableTextView expandableTextViewGameDetailExclusiveWelfare;

    private ViewGameDetailExclusiveWelfareBinding(LinearLayout rootView, TextView tvTitle, ExpandableTextView expandableTextViewGameDetailExclusiveWelfare) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.expandableTextViewGameDetailExclusiveWelfare = expandableTextViewGameDetailExclusiveWelfare;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public static ViewGameDetailExclusiveWelfareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGameDetailExclusiveWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout itself for bind rather than
        // parent.
        View root = inflater.inflate(R.layout.view_game_detail_exclusive_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGameDetailExclusiveWelfareBinding bind(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        ExpandableTextView expandableTextViewGameDetailExclusiveWelfare = rootView.findViewById(R.id.expandable_text_view_game_detail_exclusive_welfare);
        // If tv_title is null, it is named even when the expandable view is also missing. The
        // message carries the bare id name.
        String missing = tvTitle == null ? "tv_title" : expandableTextViewGameDetailExclusiveWelfare == null ? "expandable_text_view_game_detail_exclusive_welfare" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ViewGameDetailExclusiveWelfareBinding((LinearLayout) rootView, tvTitle, expandableTextViewGameDetailExclusiveWelfare);
    }
}
