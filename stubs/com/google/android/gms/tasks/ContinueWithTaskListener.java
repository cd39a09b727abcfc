// Stand-in for the tree's continueWithTask listener (missing from the tree): runs the continuation when the
// source task completes, then settles the derived task from the task the continuation returned.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ContinueWithTaskListener<TResult, TContinuationResult>
        implements CompletionListener<TResult>, SuccessListener<TContinuationResult>, OnFailureListener,
        OnCanceledListener {
    private final Executor executor;
    final BaseTaskContinuation<TResult, BaseTask<TContinuationResult>> continuation;
    final TaskImpl<TContinuationResult> task;

    ContinueWithTaskListener(Executor executor, BaseTaskContinuation<TResult, BaseTask<TContinuationResult>> continuation,
                             TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void onComplete(BaseTask<TResult> sourceTask) {
        this.executor.execute(new ContinueWithTaskRunnable(this, sourceTask));
    }

    @Override
    public void onSuccess(TContinuationResult result) {
        this.task.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        this.task.setException(e);
    }

    @Override
    public void onCanceled() {
        this.task.trySetCanceled();
    }
}
