/*
 * Binds a title row with a title text, left and right entrance texts and a divider view, all under
 * a LinearLayout root. bind checks the four IDs in a fixed order and stops at the first absent
 * one, turning its ID into a resource name for the NullPointerException message. The divider is
 * looked up as a plain View, so any view type under that ID satisfies the lookup.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class GameDetailTitleBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public final TextView leftEntrance;

    public final View rightDivider;

    public final TextView rightEntrance;

    private GameDetailTitleBinding(LinearLayout rootView, TextView title,
            TextView leftEntrance, View rightDivider,
            TextView rightEntrance) {
        this.rootView = rootView;
        this.title = title;
        this.leftEntrance = leftEntrance;
        this.rightDivider = rightDivider;
        this.rightEntrance = rightEntrance;
    }

    public static GameDetailTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            TextView title = rootView.findViewById(R.id.game_detail_title);
            if (title == null) {
                id = R.id.game_detail_title;
                break missingId;
            }

            TextView leftEntrance = rootView.findViewById(R.id.game_detail_title_left_entrance);
            if (leftEntrance == null) {
                id = R.id.game_detail_title_left_entrance;
                break missingId;
            }

            // Typed as View, so no cast to a narrower class can fail for this lookup.
            View rightDivider = rootView.findViewById(R.id.game_detail_title_right_divider);
            if (rightDivider == null) {
                id = R.id.game_detail_title_right_divider;
                break missingId;
            }

            TextView rightEntrance = rootView.findViewById(R.id.game_detail_title_right_entrance);
            if (rightEntrance == null) {
                id = R.id.game_detail_title_right_entrance;
                break missingId;
            }

            return new GameDetailTitleBinding((LinearLayout) rootView, title, leftEntrance, rightDivider, rightEntrance);
        }
        // For example, if only the right entrance is missing, the first three lookups succeed and
        // id ends as game_detail_title_right_entrance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
