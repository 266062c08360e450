/*
 * Wraps the views of one welfare item layout so callers read typed fields instead of repeating
 * lookups. Callers either inflate the layout through inflate, which always goes on to bind, or
 * hand an already inflated root to bind directly. bind looks up the title text and the expandable
 * detail text, rejects a root missing either, and stores them with the root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.ExpandableTextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_sub_welfare.xml. */
public final class HolderGameDetailSubWelfareBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final ExpandableTextView gameDetailWelfareDetail;

    private HolderGameDetailSubWelfareBinding(LinearLayout rootView, TextView tvTitle, ExpandableTextView gameDetailWelfareDetail) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.gameDetailWelfareDetail = gameDetailWelfareDetail;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static HolderGameDetailSubWelfareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderGameDetailSubWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching. Attaching is done separately below so that bind gets the item root and not
        // the parent.
        View root = inflater.inflate(R.layout.holder_game_detail_sub_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailSubWelfareBinding bind(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        ExpandableTextView gameDetailWelfareDetail = rootView.findViewById(R.id.game_detail_welfare_detail);
        // Names only the first missing id in check order, title before detail.
        String missing = tvTitle == null ? "tv_title" : gameDetailWelfareDetail == null ? "game_detail_welfare_detail" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new HolderGameDetailSubWelfareBinding((LinearLayout) rootView, tvTitle, gameDetailWelfareDetail);
    }
}
