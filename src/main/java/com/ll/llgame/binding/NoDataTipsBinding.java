/*
 * Binds a single tips text view inside a LinearLayout root.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class NoDataTipsBinding {
    private final LinearLayout rootView;

    public final TextView noDataTips;

    private NoDataTipsBinding(LinearLayout rootView, TextView noDataTips) {
        this.rootView = rootView;
        this.noDataTips = noDataTips;
    }

    public static NoDataTipsBinding bind(View rootView) {
        // With only one child there is no labeled block: a null result throws at once with that
        // ID's resource name, and otherwise the holder is built.
        TextView noDataTips = (TextView) rootView.findViewById(R.id.tv_no_data_tips);
        if (noDataTips == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_no_data_tips);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new NoDataTipsBinding((LinearLayout) rootView, noDataTips);
    }
}
