// Stand-in for the task of the readable measurement service for an event sent with its origin: hands it to the host, which keeps it.
package com.google.android.gms.measurement.internal;

final class EventTaskRunnable implements Runnable {
    private final MeasurementServiceImpl owner;
    private final EventParcel2 event;
    private final String appId;

    EventTaskRunnable(MeasurementServiceImpl owner, EventParcel2 event, String appId) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public void run() {
        this.owner.measurementHost.ensureInitialized();
        this.owner.measurementHost.keepEvent(this.event);
    }
}
