/*
 * Passes the session tracker's onIdle a time captured when the task was built, so any delay before
 * the task runs does not shift the reported time.
 */
package com.google.android.gms.measurement.internal;

final class TimestampedIdleTask implements Runnable {
    private final SessionTracker owner;
    private final long time;

    TimestampedIdleTask(SessionTracker owner, long time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        this.owner.onIdle(this.time);
    }
}
