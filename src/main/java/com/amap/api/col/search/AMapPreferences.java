/*
 * Static wrapper around one SharedPreferences file named amap_preferences. init must run first to
 * open the file. After that, the static getters and setters read and write the file directly, and
 * the singleton instance holds no state of its own.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.content.SharedPreferences;

public final class AMapPreferences {
    private static AMapPreferences instance = null;
    private static SharedPreferences preferences = null;

    private AMapPreferences() {
    }

    /**
     * Requires init to have run first. A missing key reads as false.
     */
    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static AMapPreferences getInstance() {
        if (instance == null) {
            instance = new AMapPreferences();
        }
        return instance;
    }

    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static String getStringValue(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Calling init again replaces both the instance and the
     * preferences handle.
     */
    public static void init(Context context) {
        instance = new AMapPreferences();
        preferences = context.getSharedPreferences("amap_preferences", 0);
    }

    /**
     * Unlike the other writers, this one skips the write when init has not run. commit writes
     * synchronously.
     */
    public static void putBoolean3(String key, boolean flag) {
        if (preferences != null) {
            preferences.edit()
                    .putBoolean(key, flag)
                    .commit();
        }
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
