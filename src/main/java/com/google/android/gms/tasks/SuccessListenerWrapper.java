package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class SuccessListenerWrapper<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    // Holding reference to SuccessListener in a synchronized manner
    @GuardedBy("mLock")
    SuccessListener<? super TResult> listener;
    final Object lock = new Object();    // Lock reference for synchronization

    public SuccessListenerWrapper(Executor executor, SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(BaseTask<TResult> task) {
        // Failed and canceled tasks are skipped. isSuccessful also requires completion, which a
        // flush already implies.
        if (task.isSuccessful()) {
            synchronized (this.lock) {  // Synchronize on the lock object of the SuccessListenerWrapper
                if (this.listener == null) {  // Check if the SuccessListener is null
                    return;
                }
            }
            // The task is passed on so the result is read in the runnable, under the wrapper's
            // lock.
            this.executor.execute(new SuccessRunnable(this, task));
        }
    }
}
