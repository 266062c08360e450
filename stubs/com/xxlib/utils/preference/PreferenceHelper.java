// Stand-in for the xxlib preference helper (not served by any registry): the app's default
// SharedPreferences.
package com.xxlib.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.xxlib.utils.AppContext;

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences("xxlib_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getBoolean(key, defValue);
    }
}
