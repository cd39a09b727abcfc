// Stand-in for the readable measurement logger's upload of a warning or error: nothing is sent; the message is kept as the health monitor's last sample.
package com.google.android.gms.measurement.internal;

final class LogRunnable implements Runnable {
    private final MeasurementLogger logger;
    private final int level;
    private final String message;
    private final Object value1;
    private final Object value2;
    private final Object value3;

    LogRunnable(MeasurementLogger logger, int level, String message, Object value1, Object value2, Object value3) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public void run() {
        this.logger.getMeasurementPrefs().healthMonitor.setLastSample(level + ":" + message, 1L);
    }
}
