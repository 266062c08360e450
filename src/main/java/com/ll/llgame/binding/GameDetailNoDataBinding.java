/*
 * Holds the root and one text view of a tree whose top view is a LinearLayout; bind works on a
 * view the caller has already inflated.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class GameDetailNoDataBinding {
    private final LinearLayout rootView;

    public final TextView noDataText;

    private GameDetailNoDataBinding(LinearLayout rootView, TextView noDataText) {
        this.rootView = rootView;
        this.noDataText = noDataText;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static GameDetailNoDataBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.game_detail_no_data_text;
            // A null result leaves id at game_detail_no_data_text, whose resource name goes into
            // the thrown NullPointerException; a root that is not a LinearLayout fails the cast
            // instead.
            TextView noDataText = rootView.findViewById(id);
            if (noDataText != null) {
                return new GameDetailNoDataBinding((LinearLayout) rootView, noDataText);
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
