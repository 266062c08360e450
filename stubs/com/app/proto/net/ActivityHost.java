// Stand-in for the app's network library (not served by any registry).
package com.app.proto.net;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** A screen that requests are made for; their callbacks are dropped once it is no longer active. */
public interface ActivityHost {

    default boolean isActive() {
        if (this instanceof Activity) {
            Activity activity = (Activity) this;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (this instanceof Fragment) {
            Activity activity = ((Fragment) this).getActivity();
            return activity != null && !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
