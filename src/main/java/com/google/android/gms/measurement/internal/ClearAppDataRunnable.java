/*
 * Runnable posted by MeasurementServiceImpl.clearAppData once the caller's package has been
 * checked. When run, it initializes the host and then resets that app's data.
 */
package com.google.android.gms.measurement.internal;

final class ClearAppDataRunnable implements Runnable {
    private final AppInfo appInfo;
    private final MeasurementServiceImpl owner;

    ClearAppDataRunnable(final MeasurementServiceImpl owner, final AppInfo appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.resetAppData(this.appInfo);
    }
}
