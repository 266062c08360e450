package com.xxlib.utils.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for the outside xxlib activity/keyboard utility: closing an activity with the fade exit
 * animation, and showing or hiding the soft keyboard.
 */
public final class ActivityTransitionUtils {
    private ActivityTransitionUtils() {
    }

    private static InputMethodManager imm(Context c) {
        return (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** The exit animation, to be called right after finish(). */
    public static void applyExitAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void applyExitTransition(Activity activity) {
        applyExitAnimation(activity);
    }

    /**
     * The keyboard closes and the exit animation is set; the caller finishes the activity itself
     * (its callers call it after finish(), and the exchange search page after a search, where the
     * page stays to show the results).
     */
    public static void finishWithAnim(Activity activity) {
        hideSoftInput(activity);
        applyExitAnimation(activity);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        View v = focus != null ? focus : activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isSoftInputShowing(Context context, View view) {
        return imm(context).isActive(view);
    }
}
