// Stand-in for AMap's internal settings writer (no registry serves it): keeps the value in the app's preferences.
package com.amap.api.col.search;

import android.content.Context;

public final class ValueSaver {
    public static void save(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences("amap_settings", Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
