/*
 * Wraps a ConstraintLayout-rooted view with its time and title text views; bind looks up both IDs
 * in turn on an already inflated root.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

public final class HolderActivityBinding {
    private final ConstraintLayout rootView;

    public final TextView time;

    public final TextView title;

    private HolderActivityBinding(ConstraintLayout rootView,
                                  TextView time, TextView title) {
        this.rootView = rootView;
        this.time = time;
        this.title = title;
    }

    public static HolderActivityBinding bind(View rootView) {
        int id;
        // id tracks the last ID tried, so a null lookup exits this block with that ID and its
        // resource name goes into the thrown NullPointerException; if both views exist but the
        // root is not a ConstraintLayout, the cast throws ClassCastException.
        missingId:
        {
            id = R.id.holder_activity_time;
            TextView time = rootView.findViewById(id);
            if (time != null) {
                id = R.id.holder_activity_title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    return new HolderActivityBinding((ConstraintLayout) rootView, time, title);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
