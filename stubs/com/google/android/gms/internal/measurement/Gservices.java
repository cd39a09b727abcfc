// Stand-in for the Gservices settings read: looks a key up through the given ContentResolver, default when absent.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

final class Gservices {
    private static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private Gservices() {
    }

    static String getString(ContentResolver resolver, String key, String defaultValue) {
        Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor == null) {
            return defaultValue;
        }
        try {
            if (cursor.moveToFirst()) {
                String value = cursor.getString(1);
                return value != null ? value : defaultValue;
            }
            return defaultValue;
        } finally {
            cursor.close();
        }
    }

    static boolean getBoolean(ContentResolver resolver, String key, boolean defaultValue) {
        String value = getString(resolver, key, null);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return defaultValue;
    }
}
