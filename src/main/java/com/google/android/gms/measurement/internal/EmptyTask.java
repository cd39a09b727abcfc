/*
 * Runnable whose run does nothing, for callers needing a no-op task.
 */
package com.google.android.gms.measurement.internal;

final class EmptyTask implements Runnable {

    EmptyTask() {}

    @Override
    public final void run() {}
}
