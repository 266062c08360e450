/*
 * Binds an existing view's icon and close ImageViews under a LinearLayout root. bind is the only
 * factory, so the caller must inflate the layout first.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ll.llgame.R;

/**
 * Wraps view_back_to_sdk, the floating "back to the game" window: the host app's icon and a close
 * button in a LinearLayout root.
 */
public final class ViewBackToSdkBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final ImageView close;

    private ViewBackToSdkBinding(LinearLayout rootView, ImageView icon, ImageView close) {
        this.rootView = rootView;
        this.icon = icon;
        this.close = close;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewBackToSdkBinding bind(View rootView) {
        ImageView icon = rootView.findViewById(R.id.back_to_sdk_icon);
        ImageView close = rootView.findViewById(R.id.back_to_sdk_close);
        // Both lookups run before the check, and the message does not say which view is absent.
        if (icon == null || close == null) {
            throw new NullPointerException("Missing required view in view_back_to_sdk");
        }
        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ViewBackToSdkBinding((LinearLayout) rootView, icon, close);
    }
}
