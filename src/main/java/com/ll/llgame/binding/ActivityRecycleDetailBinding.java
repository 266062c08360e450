/*
 * Holds typed references to the recycle detail screen: a title bar, a RecyclerView and two
 * FrameLayout containers under a FrameLayout root. inflate inflates detached, attaches on request
 * and calls bind. bind checks the four ids in order and uses the helper missing to build the
 * exception for the first id not found.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Binding of activity_recycle_detail. */
public final class ActivityRecycleDetailBinding {
    /**
     * The root is a FrameLayout, unlike the LinearLayout roots of the other bindings here, so
     * getRoot() returns that type.
     */
    private final FrameLayout rootView;

    public final GPGameTitleBar titleBar;

    public final RecyclerView recycleAccountDetail;

    /**
     * Two extra FrameLayouts inside the root, bound by id and distinct from rootView.
     */
    public final FrameLayout consignmentContainer;

    public final FrameLayout recyclePopUpsContent;

    private ActivityRecycleDetailBinding(FrameLayout rootView, GPGameTitleBar titleBar,
            RecyclerView recycleAccountDetail, FrameLayout consignmentContainer, FrameLayout recyclePopUpsContent) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recycleAccountDetail = recycleAccountDetail;
        this.consignmentContainer = consignmentContainer;
        this.recyclePopUpsContent = recyclePopUpsContent;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityRecycleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the returned view is the layout's own root, then adds
     * it by hand; true with a null parent fails at addView.
     */
    public static ActivityRecycleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recycle_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null, whose id goes to missing.
     */
    public static ActivityRecycleDetailBinding bind(View rootView) {
        GPGameTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        if (titleBar == null) {
            throw missing(rootView, R.id.title_bar);
        }
        RecyclerView recycleAccountDetail = rootView.findViewById(R.id.recycle_account_detail);
        if (recycleAccountDetail == null) {
            throw missing(rootView, R.id.recycle_account_detail);
        }
        FrameLayout consignmentContainer = rootView.findViewById(R.id.consignment_container);
        if (consignmentContainer == null) {
            throw missing(rootView, R.id.consignment_container);
        }
        FrameLayout recyclePopUpsContent = rootView.findViewById(R.id.recycle_pop_ups_content);
        if (recyclePopUpsContent == null) {
            throw missing(rootView, R.id.recycle_pop_ups_content);
        }
        // Only reached with all four views present; the cast needs the inflated root to be a
        // FrameLayout.
        return new ActivityRecycleDetailBinding((FrameLayout) rootView, titleBar, recycleAccountDetail,
                consignmentContainer, recyclePopUpsContent);
    }

    /**
     * Builds, and does not throw, the exception; callers throw it so the stack trace points at the
     * failing lookup in bind.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
