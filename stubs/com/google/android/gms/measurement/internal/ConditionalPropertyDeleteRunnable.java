// Stand-in for the task of the readable measurement service for a conditional user property without a value, which is removed: hands it to the host, which keeps it.
package com.google.android.gms.measurement.internal;

final class ConditionalPropertyDeleteRunnable implements Runnable {
    private final MeasurementServiceImpl owner;
    private final ConditionalUserProperty2 property;
    private final AppInfo appInfo;

    ConditionalPropertyDeleteRunnable(MeasurementServiceImpl owner, ConditionalUserProperty2 property, AppInfo appInfo) {
        this.owner = owner;
        this.property = property;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.dropConditionalProperty(this.property);
    }
}
