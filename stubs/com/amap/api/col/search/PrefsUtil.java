// Stand-in for AMap's internal preferences helpers (no registry serves them): reads and writes the app's SharedPreferences.
package com.amap.api.col.search;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
    public static long getLong(Context context, String file, String key, long defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static SharedPreferences.Editor getEditor(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
    }

    public static void putLong(SharedPreferences.Editor editor, String key, long value) {
        editor.putLong(key, value);
    }

    public static void commit(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
