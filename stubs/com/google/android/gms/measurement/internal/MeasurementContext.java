// Stand-in for the readable measurement context (no registry serves it under this name): keeps the
// Android context and clock it is given and the components made from them, and hands them out.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public class MeasurementContext {
    private final Context context;
    private final Clock clock;
    private final String logTagOverride;
    private final MeasurementScheduler scheduler = new MeasurementScheduler();
    private final MeasurementPrefs preferences = new MeasurementPrefs();
    private final MeasurementLogFormatter formatter = new MeasurementLogFormatter();
    private final DeviceInfoHelper deviceInfo = new DeviceInfoHelper();
    private final ThreadUtils appStore = new ThreadUtils();
    private final AppMeasurementConfig config = new AppMeasurementConfig();
    private final AppContextProvider utils;
    private final SessionTracker sessionTracker;
    private final ManagedInitializer.Settings settings;
    private final MeasurementLogger logger;
    private final ScreenViewTracker screenViewTracker;
    private final AppMeasurementManager appMeasurementManager;
    private boolean initialized;

    public MeasurementContext(Context context, Clock clock, String logTagOverride, boolean screenViewsEnabled) {
        this.context = context;
        this.clock = clock;
        this.logTagOverride = logTagOverride;
        this.utils = new AppContextProvider(clock);
        this.sessionTracker = new SessionTracker(this);
        this.settings = new ManagedInitializer.Settings(screenViewsEnabled);
        this.logger = new MeasurementLogger(this);
        this.screenViewTracker = new ScreenViewTracker(this);
        this.appMeasurementManager = new AppMeasurementManager(this, new HttpUploaderDependencies(this));
    }

    synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            screenViewTracker.initializeIfNeeded();
        }
    }

    Context getContext() {
        return context;
    }

    Clock getClock() {
        return clock;
    }

    String getLogTagOverride() {
        return logTagOverride;
    }

    MeasurementScheduler getScheduler() {
        return scheduler;
    }

    MeasurementLogger getLogger() {
        return logger;
    }

    MeasurementPrefs getPreferences() {
        return preferences;
    }

    MeasurementLogFormatter getConfigStore() {
        return formatter;
    }

    DeviceInfoHelper getDeviceInfo() {
        return deviceInfo;
    }

    ThreadUtils getAppStore() {
        return appStore;
    }

    AppMeasurementConfig getConfig() {
        return config;
    }

    AppContextProvider getUtils() {
        return utils;
    }

    SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    ManagedInitializer.Settings getSettings() {
        return settings;
    }

    ScreenViewTracker getScreenViewTracker() {
        return screenViewTracker;
    }

    AppMeasurementManager getAppMeasurementManager() {
        return appMeasurementManager;
    }
}
