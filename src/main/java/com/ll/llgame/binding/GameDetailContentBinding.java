/*
 * Holds the module title and content container of a game-detail section laid out under a
 * LinearLayout root. bind looks up content first, then title, and throws NullPointerException
 * naming the first missing ID. Otherwise it returns a holder whose root is available through
 * getRoot.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;

public final class GameDetailContentBinding {
    private final LinearLayout rootView;

    public final LinearLayout content;

    public final RecommendModuleTitle title;

    private GameDetailContentBinding(LinearLayout rootView, LinearLayout content,
            RecommendModuleTitle title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GameDetailContentBinding bind(View rootView) {
        int id;
        missingId:
        {
            LinearLayout content = rootView.findViewById(R.id.game_detail_activity_content);
            if (content == null) {
                id = R.id.game_detail_activity_content;
                break missingId;
            }

            RecommendModuleTitle title = rootView.findViewById(R.id.game_detail_activity_title);
            if (title == null) {
                id = R.id.game_detail_activity_title;
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before any
            // ClassCastException for a root that is not a LinearLayout.
            return new GameDetailContentBinding((LinearLayout) rootView, content, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
