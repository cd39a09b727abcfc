/*
 * Producer-side handle that creates one TaskImpl, hands it out as a BaseTask through getTask, and
 * completes it with the set or trySet methods; the trySet methods return false once the task has
 * finished.
 */
package com.google.android.gms.tasks;

public class TaskSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public boolean trySetResult(TResult tresult) {
        return this.task.trySetResult(tresult);
    }

    public boolean trySetException(Exception exc) {
        return this.task.trySetException(exc);
    }

    public BaseTask<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception exc) {
        this.task.setException(exc);
    }

    public void setResult(TResult tresult) {
        this.task.setResult(tresult);
    }
}
