// Stand-in for the base of the readable measurement components that the context starts: initialization once, and the session, settings and app measurement they reach.
package com.google.android.gms.measurement.internal;

abstract class ManagedInitializer extends DelegatingAppComponent {
    private boolean initialized;

    ManagedInitializer(MeasurementContext context) {
        super(context);
    }

    protected abstract boolean shouldSkipInitialize();

    final synchronized void initializeIfNeeded() {
        if (!initialized) {
            initialized = !shouldSkipInitialize();
        }
    }

    SessionTracker getSessionTracker() {
        return this.delegate.getSessionTracker();
    }

    SessionTracker getSessionManager() {
        return this.delegate.getSessionTracker();
    }

    Settings getSettings() {
        return this.delegate.getSettings();
    }

    AppMeasurementManager getAppMeasurement() {
        return this.delegate.getAppMeasurementManager();
    }

    /** Whether screen views are logged. */
    static final class Settings {
        private final boolean screenViewsEnabled;

        Settings(boolean screenViewsEnabled) {
            this.screenViewsEnabled = screenViewsEnabled;
        }

        /** A screen is left out when logging is off or it was already logged. */
        boolean shouldDisable(boolean pending) {
            return !screenViewsEnabled || !pending;
        }
    }
}
