package com.xxlib.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.xxlib.utils.AppContext;

/**
 * Stand-in for the outside xxlib preference helper: key/value settings in one SharedPreferences file
 * of the app context. Missing strings read as "", missing numbers as 0, missing booleans as false.
 */
public final class PreferenceHelper {
    private static final String FILE = "xxlib_preferences";

    private PreferenceHelper() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) { return getString(key, ""); }
    public static String getString(String key, String def) { return prefs().getString(key, def); }
    public static boolean getBoolean(String key) { return getBoolean(key, false); }
    public static boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
    public static int getInt(String key) { return getInt(key, 0); }
    public static int getInt(String key, int def) { return prefs().getInt(key, def); }
    public static long getLong(String key) { return getLong(key, 0L); }
    public static long getLong(String key, long def) { return prefs().getLong(key, def); }

    public static void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }
    public static void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public static void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }

    /** Stores by the value's type: Integer, Long, Boolean, Float, anything else as its text. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor e = prefs().edit();
        if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else if (value == null) {
            e.remove(key);
        } else {
            e.putString(key, value.toString());
        }
        e.apply();
    }

    public static void remove(String key) { prefs().edit().remove(key).apply(); }
}
