// Stand-in for the readable measurement preferences: the health monitor's last sample, kept in memory.
package com.google.android.gms.measurement.internal;

import android.util.Pair;

public final class MeasurementPrefs {
    static final Pair<String, Long> DEFAULT_ADVERTISING_ID = new Pair<>("", 0L);
    final HealthMonitor healthMonitor = new HealthMonitor();

    /** Keeps the last sample it is given. */
    static final class HealthMonitor {
        private Pair<String, Long> lastSample = DEFAULT_ADVERTISING_ID;

        synchronized void setLastSample(String sample, long count) {
            lastSample = new Pair<>(sample, count);
        }

        synchronized Pair<String, Long> getLastSample() {
            return lastSample;
        }
    }
}
