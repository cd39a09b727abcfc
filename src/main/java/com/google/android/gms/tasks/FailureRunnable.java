/*
 * Passes the task's stored exception to the failure listener on the executor thread, under the
 * wrapper's lock, and only while the listener is non-null.
 */
package com.google.android.gms.tasks;

final class FailureRunnable implements Runnable {
    private final FailureListenerWrapper wrapper;
    private final BaseTask task;

    FailureRunnable(FailureListenerWrapper wrapper, BaseTask task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.wrapper.lock) {
            if (this.wrapper.listener != null) {
                this.wrapper.listener.onFailure(this.task.getException());
            }
        }
    }
}
