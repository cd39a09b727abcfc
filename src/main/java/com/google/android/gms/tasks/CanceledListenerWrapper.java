/*
 * Adapts an OnCanceledListener to the task's completion queue, so that it runs on its own executor
 * and only when the task ended by cancellation.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class CanceledListenerWrapper<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    @GuardedBy("mLock")
    OnCanceledListener listener;
    final Object lock = new Object();    // Lock reference for synchronization

    public CanceledListenerWrapper(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(BaseTask task) {
        if (!task.isCanceled()) {
            return;
        }

        // The null check takes the same lock that CanceledRunnable uses, and the runnable checks
        // again when it runs.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new CanceledRunnable(this));
    }
}
