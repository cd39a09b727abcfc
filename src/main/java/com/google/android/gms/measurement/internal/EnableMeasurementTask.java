/*
 * Runnable that, when run, turns data collection on through the manager's host; it captures only
 * the manager reference.
 */
package com.google.android.gms.measurement.internal;

final class EnableMeasurementTask implements Runnable {
    private final AppMeasurementManager owner;

    EnableMeasurementTask(AppMeasurementManager host) {
        this.owner = host;
    }

    @Override
    public final void run() {
        this.owner.host.setDataCollectionEnabled(true);
    }
}
