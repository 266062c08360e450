/*
 * Holds the two text views of a title row, which bind finds under a LinearLayout root. The lookups
 * run default-select first, then title. The first ID that returns null is reported by its resource
 * name in a NullPointerException, and no holder is built.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class DefaultSelectTitleBinding {
    private final LinearLayout rootView;

    public final TextView defaultSelect;

    public final TextView title;

    private DefaultSelectTitleBinding(LinearLayout rootView,
            TextView defaultSelect, TextView title) {
        this.rootView = rootView;
        this.defaultSelect = defaultSelect;
        this.title = title;
    }

    public static DefaultSelectTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            TextView defaultSelect = (TextView) rootView.findViewById(R.id.tv_default_select);
            if (defaultSelect == null) {
                id = R.id.tv_default_select;
                break missingId;
            }

            TextView title = (TextView) rootView.findViewById(R.id.tv_title);
            if (title == null) {
                id = R.id.tv_title;
                break missingId;
            }

            return new DefaultSelectTitleBinding((LinearLayout) rootView, defaultSelect, title);
        }
        // This line is reached only through a break, so id always holds the ID of the view that
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
