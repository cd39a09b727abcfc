// Stand-in for the readable measurement flags: whether a task may run at once when the caller is already the worker (off unless set).
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicBoolean;

final class MeasurementFlags {
    static final AtomicBoolean inlineTasksFlag = new AtomicBoolean(false);

    private MeasurementFlags() {
    }
}
