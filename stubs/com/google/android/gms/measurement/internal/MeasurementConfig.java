// Stand-in for the readable measurement settings: the log tag.
package com.google.android.gms.measurement.internal;

final class MeasurementConfig {
    private MeasurementConfig() {
    }

    static String getFlagString() {
        return "FA";
    }
}
