/*
 * Wraps the private preferences file "user". Every getter fetches the raw stored object through
 * getAll and then converts it to the requested type, so a value written with another type still
 * reads. Writes use apply, which returns at once and saves in the background. The exceptions are
 * putBoolean and saveBoolean, which commit synchronously. Each numbered alias forwards to one
 * implementation.
 */
package com.briralix.date.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All keys live in the app's one preferences file "user" (the file that ZimNavMyFragment clears on logout and
 * ZimChatPlaceListAdapter reads directly). The getX/getX2/getX3 and put/putString/putValue/save families are the
 * same store, so a value written under a name by one caller is read under that name by any other. Getters read
 * the stored value whatever type it was written with (e.g. "coin" put as String, read as int).
 */
public class SharedPrefsUtil {

    public static final String FILE_NAME = "user";

    private static SharedPreferences prefs(Context context) {
        // The application context is used, so passing an activity opens the same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static Object raw(Context context, String key) {
        // Going through getAll avoids the ClassCastException that SharedPreferences' typed getters
        // throw when the stored type differs.
        return prefs(context).getAll().get(key);
    }

    // ---- writes ----

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        // commit blocks until written and returns whether it succeeded; saveBoolean drops that
        // result.
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // A null value deletes the key, so a later read returns the caller's default.
            editor.remove(key);
        } else {
            // Other types, e.g. a Double, are stored as their toString text and read back as
            // strings.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    // ---- reads ----

    public static String getString(Context context, String key, String defValue) {
        Object value = raw(context, key);
        return value == null ? defValue : value.toString();
    }

    public static String getString3(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        Object value = raw(context, key);
        if (value instanceof Number) {
            // A stored long or float is narrowed, e.g. 2.7f reads as 2.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Surrounding spaces are ignored, so " 42 " reads as 42; "4.5" or "abc" gives the
                // default.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static int getInt2(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static int getInt3(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        Object value = raw(context, key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static long getLongCompat(Context context, String key, long defValue) {
        return getLong(context, key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        Object value = raw(context, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Only "true", in any case, gives true; any other string, such as "1" or "yes", reads
            // false rather than the default, and a stored number gives the default.
            return Boolean.parseBoolean((String) value);
        }
        return defValue;
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    /** Reads the value as the type of the default (String, Integer, Long or Boolean). */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, T defValue) {
        Object result;
        // The default's runtime type picks the converter; a null default falls through to
        // getString and comes back null when the key is absent.
        if (defValue instanceof Integer) {
            result = getInt(context, key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            result = getLong(context, key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            result = getBoolean(context, key, (Boolean) defValue);
        } else {
            // A default of any other type, such as Float, fails this cast to String with
            // ClassCastException.
            result = getString(context, key, (String) defValue);
        }
        return (T) result;
    }
}
