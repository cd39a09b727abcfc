/*
 * Captures every argument of one event-log call so the call can run later, passing them unchanged
 * to the manager's logEventInternal.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class EventLogTask implements Runnable {
    private final String category;
    private final Bundle params;
    private final AppMeasurementManager owner;
    private final long timestamp;
    private final String name;
    private final boolean highPriority;
    private final boolean realtime;
    private final boolean fromSystem;
    private final String origin;

    EventLogTask(AppMeasurementManager mgr, String category, String name, long timestamp, Bundle params, boolean highPriority, boolean realtime, boolean fromSystem, String origin) {
        this.owner = mgr;
        this.category = category;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.highPriority = highPriority;
        this.realtime = realtime;
        this.fromSystem = fromSystem;
        this.origin = origin;
    }

    @Override
    public final void run() {
        // Arguments go out in the constructor's order; the Bundle is the caller's own instance,
        // not a copy, so changes the caller makes to it before the task runs are seen here.
        this.owner.logEventInternal(this.category, this.name, this.timestamp, this.params, this.highPriority, this.realtime, this.fromSystem, this.origin);
    }
}
