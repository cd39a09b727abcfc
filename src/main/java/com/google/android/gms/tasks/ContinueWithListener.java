/*
 * Queue entry for continueWith. When the source task completes in any way, it hands that task to
 * ContinueWithRunnable on the given executor, and the runnable fills the separate TaskImpl
 * returned to the caller. The continuation and task fields are package-visible for that runnable.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ContinueWithListener<TResult, TContinuationResult> implements CompletionListener<TResult> {
    final BaseTaskContinuation<TResult, TContinuationResult> continuation;
    private final Executor executor;
    final TaskImpl<TContinuationResult> task;

    public ContinueWithListener(Executor executor, BaseTaskContinuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> taskImpl) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = taskImpl;
    }

    @Override // com.google.android.gms.tasks.CompletionListener
    public final void onComplete(final BaseTask baseTask) {
        this.executor.execute(new ContinueWithRunnable(this, baseTask));
    }
}
