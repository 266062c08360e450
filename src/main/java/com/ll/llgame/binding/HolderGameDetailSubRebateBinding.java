/*
 * Wraps holder_game_detail_sub_rebate. inflate creates the view, and bind finds the expandable
 * rebate content, the apply-rebates TextView and the apply notice, then returns them with the
 * FrameLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.ExpandableTextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_sub_rebate.xml. */
public final class HolderGameDetailSubRebateBinding {
    /**
     * The root is a FrameLayout, not a LinearLayout, and bind casts the inflated root to this
     * type.
     */
    private final FrameLayout rootView;

    public final ExpandableTextView gameDetailRebatesContent;
    public final TextView applyRebates;
    public final TextView applyRebateNotice;

    private HolderGameDetailSubRebateBinding(FrameLayout rootView, ExpandableTextView gameDetailRebatesContent, TextView applyRebates, TextView applyRebateNotice) {
        this.rootView = rootView;
        this.gameDetailRebatesContent = gameDetailRebatesContent;
        this.applyRebates = applyRebates;
        this.applyRebateNotice = applyRebateNotice;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot.
     */
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is not attached and gets no layout params from a container.
     */
    public static HolderGameDetailSubRebateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params even when the view is not attached. If attachToParent is
     * true, parent must be non-null.
     */
    public static HolderGameDetailSubRebateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_sub_rebate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailSubRebateBinding bind(View rootView) {
        ExpandableTextView gameDetailRebatesContent = rootView.findViewById(R.id.game_detail_rebates_content);
        TextView applyRebates = rootView.findViewById(R.id.apply_rebates);
        TextView applyRebateNotice = rootView.findViewById(R.id.apply_rebate_notice);
        // The checks run in the order rebate content, apply_rebates, apply_rebate_notice, and
        // report the first missing view. For example, if only apply_rebate_notice is absent, the
        // message names it. A null result means all three exist.
        String missing = gameDetailRebatesContent == null ? "game_detail_rebates_content" : applyRebates == null ? "apply_rebates" : applyRebateNotice == null ? "apply_rebate_notice" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new HolderGameDetailSubRebateBinding((FrameLayout) rootView, gameDetailRebatesContent, applyRebates, applyRebateNotice);
    }
}
