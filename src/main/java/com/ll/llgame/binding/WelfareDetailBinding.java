/*
 * Binds a welfare-detail section under a LinearLayout root, holding an expandable detail text and
 * a title. bind checks game_detail_welfare_detail first, then tv_title, and stops at the first
 * missing one with a NullPointerException that carries its resource name.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.R;

public final class WelfareDetailBinding {
    private final LinearLayout rootView;

    public final ExpandableTextView welfareDetail;

    public final TextView title;

    private WelfareDetailBinding(LinearLayout rootView,
            ExpandableTextView welfareDetail, TextView title) {
        this.rootView = rootView;
        this.welfareDetail = welfareDetail;
        this.title = title;
    }

    public static WelfareDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            ExpandableTextView welfareDetail = rootView.findViewById(R.id.game_detail_welfare_detail);
            if (welfareDetail == null) {
                id = R.id.game_detail_welfare_detail;
                break missingId;
            }

            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                id = R.id.tv_title;
                break missingId;
            }

            return new WelfareDetailBinding((LinearLayout) rootView, welfareDetail, title);
        }
        // This line is reached only on a miss; for example, with the detail present and the title
        // absent, id is tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
