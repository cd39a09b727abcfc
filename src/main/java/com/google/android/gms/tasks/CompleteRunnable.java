/*
 * Delivers the finished task to the wrapped CompletionListener on the executor thread. It holds
 * the wrapper's lock during the callback and does nothing if the listener is null.
 */
package com.google.android.gms.tasks;

final class CompleteRunnable implements Runnable {
    private final CompleteListenerWrapper wrapper;
    private final BaseTask task;

    CompleteRunnable(CompleteListenerWrapper wrapper, BaseTask task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.wrapper.lock) {
            if (this.wrapper.listener != null) {
                this.wrapper.listener.onComplete(this.task);
            }
        }
    }
}
