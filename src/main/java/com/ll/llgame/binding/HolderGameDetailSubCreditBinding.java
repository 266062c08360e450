/*
 * Wraps holder_game_detail_sub_credit, which binds no child views. inflate creates the layout, and
 * bind only casts the root to LinearLayout. A root of any other type throws ClassCastException,
 * and nothing is checked for missing views.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ll.llgame.R;

/** Views of holder_game_detail_sub_credit.xml. */
public final class HolderGameDetailSubCreditBinding {
    private final LinearLayout rootView;


    private HolderGameDetailSubCreditBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    public static HolderGameDetailSubCreditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static HolderGameDetailSubCreditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_sub_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailSubCreditBinding bind(View rootView) {
        return new HolderGameDetailSubCreditBinding((LinearLayout) rootView);
    }
}
