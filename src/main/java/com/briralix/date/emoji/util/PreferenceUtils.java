/*
 * Reads and writes int values in the default SharedPreferences through one static instance created
 * on first use.
 */
package com.briralix.date.emoji.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static SharedPreferences sp;

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }


    public static SharedPreferences getPreferences(Context context) {
        // Only the first call's context loads the preferences; contexts passed later are ignored.
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sp;
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }


}
