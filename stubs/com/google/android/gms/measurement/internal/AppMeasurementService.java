// Stand-in for the scheduler seen by the readable measurement components: whether it runs, and a post of a task.
package com.google.android.gms.measurement.internal;

public interface AppMeasurementService {
    boolean isInitialized();

    void post(Runnable task);
}
