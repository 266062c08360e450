/*
 * Inflates the report detail layout with no parent and looks up its title bar and five text fields
 * once, keeping them as final public fields so callers reach them without further lookups;
 * getRoot() gives the inflated LinearLayout to use as the content view.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Views of R.layout.activity_my_report_detail: a title bar over one report's fields. */
public final class ActivityMyReportDetailBinding {
    private final LinearLayout rootView;
    public final GPGameTitleBar titleBar;
    public final TextView content;
    public final TextView time;
    public final TextView state;
    public final TextView coin;
    public final TextView remark;

    /**
     * Runs only through inflate, so each instance wraps one freshly inflated tree and looks up all
     * six views under that root.
     */
    private ActivityMyReportDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.title_bar);
        this.content = rootView.findViewById(R.id.my_report_detail_content);
        this.time = rootView.findViewById(R.id.my_report_detail_time);
        this.state = rootView.findViewById(R.id.my_report_detail_state);
        this.coin = rootView.findViewById(R.id.my_report_detail_coin);
        this.remark = rootView.findViewById(R.id.my_report_detail_remark);
        // All six lookups are tested in one condition, so the message does not say which id was
        // missing.
        if (titleBar == null || content == null || time == null || state == null || coin == null || remark == null) {
            throw new NullPointerException("Missing required view in activity_my_report_detail");
        }
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root has no parent layout
     * params yet; the cast throws ClassCastException if the layout's root is not a LinearLayout.
     */
    public static ActivityMyReportDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityMyReportDetailBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_my_report_detail, null, false));
    }
}
