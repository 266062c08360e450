/*
 * Gives typed access to the two text views of the holder_recycle_not_login row: the tip and the
 * login button. The inflate overloads build the layout and pass its root to bind, and bind
 * resolves both ids and fails on the first one absent. The resulting object keeps fixed references
 * for as long as the caller holds it.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;

/** Typed views of holder_recycle_not_login: the recycle list's tip row. */
public final class HolderRecycleNotLoginBinding {
    /**
     * The layout's outer view, held as a LinearLayout because bind casts the root to that type.
     */
    private final LinearLayout rootView;
    public final TextView recycleListTip;
    public final TextView recycleLoginButton;

    private HolderRecycleNotLoginBinding(LinearLayout rootView, TextView recycleListTip, TextView recycleLoginButton) {
        this.rootView = rootView;
        this.recycleListTip = recycleListTip;
        this.recycleLoginButton = recycleLoginButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static HolderRecycleNotLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderRecycleNotLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, because with attachment the
        // inflater returns the parent rather than the new view, and bind must receive the new
        // view.
        View root = inflater.inflate(R.layout.holder_recycle_not_login, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; the one-argument inflate
            // passes null with false, so it never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id missing under rootView. */
    public static HolderRecycleNotLoginBinding bind(View rootView) {
        TextView recycleListTip = rootView.findViewById(R.id.recycle_list_tip);
        if (recycleListTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_list_tip));
        }
        TextView recycleLoginButton = rootView.findViewById(R.id.recycle_login_button);
        if (recycleLoginButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_login_button));
        }
        // The cast throws ClassCastException if the given root is not a LinearLayout, so bind only
        // suits views whose root has that type.
        return new HolderRecycleNotLoginBinding((LinearLayout) rootView, recycleListTip, recycleLoginButton);
    }
}
