/*
 * Binds a MeasurementLogger to a fixed level and two flags so callers can log at that level
 * without repeating them; each method forwards to logInternal with up to three format arguments.
 */
package com.google.android.gms.measurement.internal;

public final class LeveledLogger {
    private final MeasurementLogger logger;
    private final int level;
    private final boolean sampled;
    private final boolean forced;

    /**
     * Both flags reach logInternal untouched; their meaning is decided there.
     */
    LeveledLogger(MeasurementLogger logger, int level, boolean sampled, boolean forced) {
        this.logger = logger;
        this.level = level;
        this.sampled = sampled;
        this.forced = forced;
    }

    /**
     * All three argument slots are passed as null.
     */
    public final void logMessage(String str) {
        this.logger.logInternal(this.level, this.sampled, this.forced, str, null, null, null);
    }

    public final void logFormat3(String str, Object a, Object b, Object c) {
        this.logger.logInternal(this.level, this.sampled, this.forced, str, a, b, c);
    }

    /**
     * The unused third slot is passed as null.
     */
    public final void logFormat2(String str, Object a, Object b) {
        this.logger.logInternal(this.level, this.sampled, this.forced, str, a, b, null);
    }

    public final void logFormat1(String str, Object a) {
        this.logger.logInternal(this.level, this.sampled, this.forced, str, a, null, null);
    }
}
