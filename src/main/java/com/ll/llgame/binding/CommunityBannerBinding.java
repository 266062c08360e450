/*
 * Wraps the views of the community_banner layout so callers reach the image view through a field.
 * inflate builds the layout and hands its root to bind. bind looks the image up by ID and throws
 * when it is absent, so a built binding never holds a null image.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.R;

/** Views of community_banner.xml. */
public final class CommunityBannerBinding {
    private final LinearLayout rootView;

    public final CommonImageView image;

    private CommunityBannerBinding(LinearLayout rootView, CommonImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static CommunityBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommunityBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so bind always gets the
        // layout's own root rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.community_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommunityBannerBinding bind(View rootView) {
        CommonImageView image = rootView.findViewById(R.id.image);
        String missing = image == null ? "image" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new CommunityBannerBinding((LinearLayout) rootView, image);
    }
}
