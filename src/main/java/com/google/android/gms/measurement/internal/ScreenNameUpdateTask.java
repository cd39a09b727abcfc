/*
 * Runnable that passes a key to the screen view tracker's updateScreenKey, together with a new
 * NamedTimestamp when a screen name is given.
 */
package com.google.android.gms.measurement.internal;

final class ScreenNameUpdateTask implements Runnable {
    private final String screenName;
    private final MeasurementServiceImpl owner;
    /**
     * Becomes the timestamp field of the NamedTimestamp built in run.
     */
    private final long id;
    private final String className;
    private final String key;

    ScreenNameUpdateTask(MeasurementServiceImpl service, String screenName, String key, String className, long id) {
        this.owner = service;
        this.screenName = screenName;
        this.key = key;
        this.className = className;
        this.id = id;
    }

    @Override
    public final void run() {
        String screenName = this.screenName;
        // With a null screen, updateScreenKey replaces the stored key only if none is set or it
        // already equals this key.
        if (screenName == null) {
            this.owner.measurementHost.getMeasurementContext().getScreenViewTracker().updateScreenKey(this.key, null);
            return;
        }
        NamedTimestamp ts = new NamedTimestamp(this.className, screenName, this.id);
        this.owner.measurementHost.getMeasurementContext().getScreenViewTracker().updateScreenKey(this.key, ts);
    }
}
