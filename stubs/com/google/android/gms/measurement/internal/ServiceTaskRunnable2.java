// Stand-in for the task of the readable measurement service for an app that registers: hands it to the host, which keeps it.
package com.google.android.gms.measurement.internal;

final class ServiceTaskRunnable2 implements Runnable {
    private final MeasurementServiceImpl owner;
    private final AppInfo appInfo;

    ServiceTaskRunnable2(MeasurementServiceImpl owner, AppInfo appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.keepApp(this.appInfo);
    }
}
