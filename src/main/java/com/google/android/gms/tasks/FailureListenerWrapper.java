package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class FailureListenerWrapper<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    @GuardedBy("mLock")
    OnFailureListener listener;
    final Object lock = new Object();    // Lock reference for synchronization

    public FailureListenerWrapper(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;  // Store the FailureListener instance
    }

    @Override
    public final void onComplete(BaseTask task) {
        // Failure means complete, not successful and not canceled, so a canceled task is never
        // reported here.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {  // Synchronize on the lock object
                if (this.listener == null) {  // Return if the listener is null
                    return;
                }
            }

            // The task is passed on so the runnable reads its exception when it runs.
            this.executor.execute(new FailureRunnable(this, task));
        }
    }
}
