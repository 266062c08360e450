/*
 * Binds a rebate section under a FrameLayout root: a notice text, an apply text and an expandable
 * rebate content view. bind checks those three IDs in order, breaks out at the first missing one
 * and throws NullPointerException naming it. Otherwise it returns a holder of final references.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.R;

public final class RebateBinding {
    private final FrameLayout rootView;

    public final TextView applyRebateNotice;

    public final TextView applyRebates;

    public final ExpandableTextView rebatesContent;

    private RebateBinding(FrameLayout rootView, TextView applyRebateNotice,
            TextView applyRebates, ExpandableTextView rebatesContent) {
        this.rootView = rootView;
        this.applyRebateNotice = applyRebateNotice;
        this.applyRebates = applyRebates;
        this.rebatesContent = rebatesContent;
    }

    public static RebateBinding bind(View rootView) {
        int id;
        missingId:
        {
            TextView applyRebateNotice = rootView.findViewById(R.id.apply_rebate_notice);
            if (applyRebateNotice == null) {
                id = R.id.apply_rebate_notice;
                break missingId;
            }

            TextView applyRebates = rootView.findViewById(R.id.game_detail_apply_rebates);
            if (applyRebates == null) {
                id = R.id.game_detail_apply_rebates;
                break missingId;
            }

            // Declared as ExpandableTextView, so the view at this ID must be of that class, or the
            // assignment fails with ClassCastException.
            ExpandableTextView rebatesContent = rootView.findViewById(R.id.game_detail_rebates_content);
            if (rebatesContent == null) {
                id = R.id.game_detail_rebates_content;
                break missingId;
            }

            // The root is cast to FrameLayout only after all three child checks have passed.
            return new RebateBinding((FrameLayout) rootView, applyRebateNotice, applyRebates, rebatesContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
