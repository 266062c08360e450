/*
 * Binds a recommendation section made of a content FrameLayout, a title and a right-hand text.
 * bind looks up and checks each view in turn and throws at the first missing one, using missing to
 * build the error. inflate is the only way to create the layout here and it takes a parent. It
 * passes false to the inflater and attaches separately so that bind always receives the section
 * root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Binding of holder_heavy_recommend. */
public final class HolderHeavyRecommendBinding {
    private final FrameLayout rootView;

    /**
     * A FrameLayout nested inside the FrameLayout root.
     */
    public final FrameLayout layoutHeavyRecommendContent;
    public final TextView tvHeavyRecommendTitle;
    public final TextView tvHeavyRecommendRightTxt;

    private HolderHeavyRecommendBinding(FrameLayout rootView, FrameLayout layoutHeavyRecommendContent, TextView tvHeavyRecommendTitle, TextView tvHeavyRecommendRightTxt) {
        this.rootView = rootView;
        this.layoutHeavyRecommendContent = layoutHeavyRecommendContent;
        this.tvHeavyRecommendTitle = tvHeavyRecommendTitle;
        this.tvHeavyRecommendRightTxt = tvHeavyRecommendRightTxt;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent; with a null parent and false, the root is
     * returned unattached.
     */
    public static HolderHeavyRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_heavy_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderHeavyRecommendBinding bind(View rootView) {
        FrameLayout layoutHeavyRecommendContent = rootView.findViewById(R.id.layout_heavy_recommend_content);
        if (layoutHeavyRecommendContent == null) {
            throw missing(rootView, R.id.layout_heavy_recommend_content);
        }
        TextView tvHeavyRecommendTitle = rootView.findViewById(R.id.tv_heavy_recommend_title);
        if (tvHeavyRecommendTitle == null) {
            throw missing(rootView, R.id.tv_heavy_recommend_title);
        }
        TextView tvHeavyRecommendRightTxt = rootView.findViewById(R.id.tv_heavy_recommend_right_txt);
        if (tvHeavyRecommendRightTxt == null) {
            throw missing(rootView, R.id.tv_heavy_recommend_right_txt);
        }
        return new HolderHeavyRecommendBinding((FrameLayout) rootView, layoutHeavyRecommendContent, tvHeavyRecommendTitle, tvHeavyRecommendRightTxt);
    }

    /**
     * Returns rather than throws the exception, so each branch in bind ends in its own visible
     * throw. getResourceName gives the full resource name in the form package:id/entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
