// Stand-in for the task of the readable measurement service for an event of an app: hands it to the host, which keeps it.
package com.google.android.gms.measurement.internal;

final class ConditionalEventRunnable implements Runnable {
    private final MeasurementServiceImpl owner;
    private final EventParcel2 event;
    private final AppInfo appInfo;

    ConditionalEventRunnable(MeasurementServiceImpl owner, EventParcel2 event, AppInfo appInfo) {
        this.owner = owner;
        this.event = event;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.keepEvent(owner.filterEvent(this.event, this.appInfo));
    }
}
