/*
 * Base component that forwards every accessor to one MeasurementContext given at construction, so
 * subclasses reach the logger, scheduler, clock, preferences and other shared services through a
 * single reference. It keeps no state besides that reference, and each getter reads from the
 * context on every call rather than caching the result.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

class DelegatingAppComponent implements MeasurementComponents {
    protected final MeasurementContext delegate;

    DelegatingAppComponent(MeasurementContext context) {
        // A null context fails here at construction instead of on the first forwarded call.
        Preconditions.checkNotNull(context);
        this.delegate = context;
    }

    public DeviceInfoHelper getDeviceInfo() {
        return this.delegate.getDeviceInfo();
    }

    @Override
    public ThreadUtils getAppStore() {
        return this.delegate.getAppStore();
    }

    @Override
    public MeasurementLogger getLogger() {
        return this.delegate.getLogger();
    }

    @Override
    public MeasurementScheduler getScheduler() {
        return this.delegate.getScheduler();
    }

    /**
     * Flushes the context's scheduler, which every component built on the same context shares.
     */
    public void flushScheduler() {
        this.delegate.getScheduler().flushScheduler();
    }

    @Override
    public Clock getClock() {
        return this.delegate.getClock();
    }

    /**
     * Calls the context's initialize each time; it does not check any flag of its own first.
     */
    public void requireInitialized() {
        this.delegate.initialize();
    }

    public void cancelScheduled() {
        this.delegate.getScheduler().cancelScheduled();
    }

    public MeasurementLogFormatter getConfigStore() {
        return this.delegate.getConfigStore();
    }

    public AppContextProvider getUtils() {
        return this.delegate.getUtils();
    }

    public MeasurementPrefs getPreferences() {
        return this.delegate.getPreferences();
    }

    /**
     * Returns the context's config object via getConfig.
     */
    public AppMeasurementConfig getDatabase() {
        return this.delegate.getConfig();
    }

    @Override
    public Context getContext() {
        return this.delegate.getContext();
    }
}
