// Stand-in for the task of the readable measurement service for an app that unregisters: hands it to the host, which keeps it.
package com.google.android.gms.measurement.internal;

final class ServiceResetTask implements Runnable {
    private final MeasurementServiceImpl owner;
    private final AppInfo appInfo;

    ServiceResetTask(MeasurementServiceImpl owner, AppInfo appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.resetAppData(this.appInfo);
    }
}
