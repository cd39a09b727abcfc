/*
 * Runnable with an empty run method, so executing it has no effect.
 */
package com.google.android.gms.tasks;

final class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
    }
}
