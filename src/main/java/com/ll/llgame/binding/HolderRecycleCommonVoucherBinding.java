/*
 * Binds a voucher item with a title text, a RecyclerView of voucher content, a valid time text and
 * a supported-games LinearLayout. bind looks up each view and throws at the first missing one
 * through missing, which names it by full resource name. inflate makes the item unattached, adds
 * it to the parent on request and passes it to bind.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ll.llgame.R;

/** Binding of holder_recycle_common_voucher. */
public final class HolderRecycleCommonVoucherBinding {
    private final LinearLayout rootView;

    public final TextView recycleVoucherTitle;

    /**
     * bind only finds this list and sets no adapter or layout manager on it.
     */
    public final RecyclerView recycleVoucherContent;

    public final TextView recycleValidTime;

    public final LinearLayout recycleSupportGame;

    private HolderRecycleCommonVoucherBinding(LinearLayout rootView, TextView recycleVoucherTitle, RecyclerView recycleVoucherContent, TextView recycleValidTime, LinearLayout recycleSupportGame) {
        this.rootView = rootView;
        this.recycleVoucherTitle = recycleVoucherTitle;
        this.recycleVoucherContent = recycleVoucherContent;
        this.recycleValidTime = recycleValidTime;
        this.recycleSupportGame = recycleSupportGame;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderRecycleCommonVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_recycle_common_voucher, parent, false);
        // With attachToParent true, a null parent fails here; callers without a parent pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderRecycleCommonVoucherBinding bind(View rootView) {
        // Checks run in field order, title first; the first null ends bind, and later views are
        // not looked up.
        TextView recycleVoucherTitle = rootView.findViewById(R.id.recycle_voucher_title);
        if (recycleVoucherTitle == null) {
            throw missing(rootView, R.id.recycle_voucher_title);
        }
        RecyclerView recycleVoucherContent = rootView.findViewById(R.id.recycle_voucher_content);
        if (recycleVoucherContent == null) {
            throw missing(rootView, R.id.recycle_voucher_content);
        }
        TextView recycleValidTime = rootView.findViewById(R.id.recycle_valid_time);
        if (recycleValidTime == null) {
            throw missing(rootView, R.id.recycle_valid_time);
        }
        LinearLayout recycleSupportGame = rootView.findViewById(R.id.recycle_support_game);
        if (recycleSupportGame == null) {
            throw missing(rootView, R.id.recycle_support_game);
        }
        // The LinearLayout cast is last, so a root of another type throws ClassCastException only
        // after all four views are found.
        return new HolderRecycleCommonVoucherBinding((LinearLayout) rootView, recycleVoucherTitle, recycleVoucherContent, recycleValidTime, recycleSupportGame);
    }

    /**
     * getResourceName returns the package-qualified name in the form package:id/entry, which is
     * what the message shows.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
