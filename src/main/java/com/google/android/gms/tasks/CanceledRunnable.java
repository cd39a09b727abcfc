/*
 * Runs on the wrapper's executor and calls onCanceled while holding the wrapper's lock; it skips
 * the call if the listener field is null by then.
 */
package com.google.android.gms.tasks;

final class CanceledRunnable implements Runnable {
    private final CanceledListenerWrapper wrapper;

    CanceledRunnable(CanceledListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        synchronized (this.wrapper.lock) {
            if (this.wrapper.listener != null) {
                this.wrapper.listener.onCanceled();
            }
        }
    }
}
