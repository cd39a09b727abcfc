// Stand-in for the readable measurement log formatter: event names as they are written in log lines.
package com.google.android.gms.measurement.internal;

public final class MeasurementLogFormatter {
    String formatEventName(String name) {
        return name;
    }
}
