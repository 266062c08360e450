/*
 * Binds two entrance FrameLayouts under a LinearLayout root. There is no inflate, so callers
 * supply a root that already holds both.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.R;

/** Views of R.layout.holder_my_rights_game_top_tab: the my-games entrances (exchange records, my reports). */
public final class HolderMyRightsGameTopTabBinding {
    private final LinearLayout rootView;
    public final FrameLayout exchangeEntrance;
    public final FrameLayout reportEntrance;

    private HolderMyRightsGameTopTabBinding(LinearLayout rootView, FrameLayout exchangeEntrance, FrameLayout reportEntrance) {
        this.rootView = rootView;
        this.exchangeEntrance = exchangeEntrance;
        this.reportEntrance = reportEntrance;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HolderMyRightsGameTopTabBinding bind(View root) {
        FrameLayout exchange = root.findViewById(R.id.entrance_of_exchange);
        FrameLayout report = root.findViewById(R.id.entrance_of_report);
        // Both entrances are required. The message names the layout but not which entrance is
        // missing, and the LinearLayout cast below runs only after both are found.
        if (exchange == null || report == null) {
            throw new NullPointerException("Missing required view in holder_my_rights_game_top_tab");
        }
        return new HolderMyRightsGameTopTabBinding((LinearLayout) root, exchange, report);
    }
}
