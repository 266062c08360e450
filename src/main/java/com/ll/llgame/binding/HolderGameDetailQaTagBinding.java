/*
 * Wraps holder_game_detail_qa_tag. inflate creates the view, and bind finds its FlowLayout and
 * returns it with the LinearLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.veltevio.basic_lib.widget.FlowLayout;

import com.ll.llgame.R;

/** Views of holder_game_detail_qa_tag.xml. */
public final class HolderGameDetailQaTagBinding {
    private final LinearLayout rootView;

    /**
     * Only the flow container is bound; whatever it holds is neither found nor kept by this class.
     */
    public final FlowLayout flowLayout;

    private HolderGameDetailQaTagBinding(LinearLayout rootView, FlowLayout flowLayout) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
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

    /**
     * Passes no parent, so the root is not attached and gets no layout params from a container.
     */
    public static HolderGameDetailQaTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static HolderGameDetailQaTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_qa_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailQaTagBinding bind(View rootView) {
        FlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
        // A null result means flow_layout was found. Otherwise its literal name goes into the
        // message.
        String missing = flowLayout == null ? "flow_layout" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new HolderGameDetailQaTagBinding((LinearLayout) rootView, flowLayout);
    }
}
