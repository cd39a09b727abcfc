/*
 * Content observer that, on every change notification, calls invalidateCache and then
 * notifyConfigurationUpdated, in that order, on the loader it was built with.
 */
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;
import android.os.Handler;

final class ConfigChangeObserver extends ContentObserver {
    private final ConfigurationContentLoader configuration;

    ConfigChangeObserver(ConfigurationContentLoader configuration, Handler handler) {
        super(null);
        this.configuration = configuration;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.configuration.invalidateCache();
        this.configuration.notifyConfigurationUpdated();
    }
}
