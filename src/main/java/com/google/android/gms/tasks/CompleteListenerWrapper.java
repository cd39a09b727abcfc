/*
 * Adapts a CompletionListener to the completion queue. Unlike the success, failure and cancel
 * wrappers, it dispatches on every outcome, so the listener has to inspect the task itself.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class CompleteListenerWrapper<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    @GuardedBy("mLock")
    CompletionListener<TResult> listener;
    final Object lock = new Object();    // Lock reference for synchronization

    public CompleteListenerWrapper(Executor executor, CompletionListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(BaseTask<TResult> task) {
        // Checked under the lock shared with CompleteRunnable, which checks again when it actually
        // runs.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new CompleteRunnable(this, task));
    }
}
