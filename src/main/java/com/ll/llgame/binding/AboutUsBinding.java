/*
 * Gives typed access to the views of activity_about_us. inflate builds the tree and passes it to
 * bind, which looks up five children by ID under a LinearLayout root and wraps them in a holder
 * whose fields are final. The lookups run in a fixed order and stop at the first absent view,
 * whose resource name goes into a thrown NullPointerException.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class AboutUsBinding {
    private final LinearLayout rootView;

    public final GPGameTitleBar titleBar;

    public final TextView version;

    public final TextView reportArea;

    /**
     * Same object as rootView: bind assigns the root itself here instead of finding a child by ID.
     */
    public final LinearLayout contentLayout;

    public final TextView protocolText;

    public final TextView userUin;

    private AboutUsBinding(
            LinearLayout rootView, GPGameTitleBar titleBar,
            TextView version, TextView reportArea, LinearLayout contentLayout,
            TextView protocolText, TextView userUin) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.version = version;
        this.reportArea = reportArea;
        this.contentLayout = contentLayout;
        this.protocolText = protocolText;
        this.userUin = userUin;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is not attached and no container supplies layout params for the
        // root.
        return inflate(inflater, null, false);
    }


    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params while attach stays false; addView attaches afterwards
        // only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        int id;
        // id is written before every lookup, so when a check fails and control drops out of this
        // block it still holds the ID that failed.
        missingId:
        {
            id = R.id.about_us_title_bar;
            GPGameTitleBar titleBar = rootView.findViewById(id);
            if (titleBar != null) {
                id = R.id.about_us_version;
                TextView version = rootView.findViewById(id);
                if (version != null) {
                    id = R.id.child_report_area;
                    TextView reportArea = rootView.findViewById(id);
                    if (reportArea != null) {
                        // This cast runs after the first three lookups, so a root that is not a
                        // LinearLayout throws ClassCastException only once those views are found.
                        LinearLayout contentLayout = (LinearLayout) rootView;
                        id = R.id.protocol_text;
                        TextView protocolText = rootView.findViewById(id);
                        if (protocolText != null) {
                            id = R.id.user_uin;
                            TextView userUin = rootView.findViewById(id);
                            if (userUin != null) {
                                return new AboutUsBinding(
                                        (LinearLayout) rootView, titleBar, version, reportArea, contentLayout,
                                        protocolText, userUin);
                            }
                        }
                    }
                }
            }
        }
        // Example: without about_us_version, the title bar check passes, id stays at that ID, and
        // the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
