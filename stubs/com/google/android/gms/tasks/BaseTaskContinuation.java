// Stand-in for the tree's own Continuation over BaseTask (play-services-tasks' Continuation takes its Task,
// which the tree's BaseTask is not): turns a finished task into the next result.
package com.google.android.gms.tasks;

public interface BaseTaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(BaseTask<TResult> task) throws Exception;
}
