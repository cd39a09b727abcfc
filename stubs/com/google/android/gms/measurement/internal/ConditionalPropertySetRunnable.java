// Stand-in for the task of the readable measurement service for a conditional user property that is set: hands it to the host, which keeps it.
package com.google.android.gms.measurement.internal;

final class ConditionalPropertySetRunnable implements Runnable {
    private final MeasurementServiceImpl owner;
    private final ConditionalUserProperty2 property;
    private final AppInfo appInfo;

    ConditionalPropertySetRunnable(MeasurementServiceImpl owner, ConditionalUserProperty2 property, AppInfo appInfo) {
        this.owner = owner;
        this.property = property;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.keepConditionalProperty(this.property);
    }
}
