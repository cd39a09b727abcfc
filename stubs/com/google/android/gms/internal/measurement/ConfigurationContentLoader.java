// Stand-in for the measurement flag loader: reads a provider's key/value rows once, keeps them until the provider reports a change.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class ConfigurationContentLoader {
    private static final Map<Uri, ConfigurationContentLoader> LOADERS = new HashMap<>();
    private final ContentResolver resolver;
    private final Uri uri;
    private volatile Map<String, String> flags;

    private ConfigurationContentLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    static ConfigurationContentLoader getLoader(ContentResolver resolver, Uri uri) {
        synchronized (LOADERS) {
            ConfigurationContentLoader loader = LOADERS.get(uri);
            if (loader == null) {
                loader = new ConfigurationContentLoader(resolver, uri);
                resolver.registerContentObserver(uri, false, new ConfigChangeObserver(loader, null));
                LOADERS.put(uri, loader);
            }
            return loader;
        }
    }

    Map<String, String> getFlags() {
        Map<String, String> result = flags;
        if (result == null) {
            synchronized (this) {
                result = flags;
                if (result == null) {
                    result = read();
                    flags = result;
                }
            }
        }
        return result;
    }

    private Map<String, String> read() {
        // A SecurityException or SQLiteException from this query reaches the caller of getFlags
        // here; Play services' loader catches it, logs it and falls back to an empty map.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            Map<String, String> values = new HashMap<>();
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            cursor.close();
        }
    }

    void invalidateCache() {
        synchronized (this) {
            flags = null;
        }
    }

    /** Nothing in the tree listens for flag changes, so there is no one to tell. */
    void notifyConfigurationUpdated() {
    }
}
