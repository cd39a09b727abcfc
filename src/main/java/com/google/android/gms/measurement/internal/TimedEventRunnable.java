/*
 * Runnable that carries an event name and a timestamp. When run, it passes both to the
 * SessionTracker's recordTime.
 */
package com.google.android.gms.measurement.internal;

final class TimedEventRunnable implements Runnable {
    private final long timestamp;
    private final SessionTracker owner;
    private final String eventName;

    TimedEventRunnable(final SessionTracker owner, final String eventName, final long timestamp) {
        this.owner = owner;
        this.eventName = eventName;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.owner.recordTime(this.eventName, this.timestamp);
    }
}
