/*
 * Runs one continueWith step and settles the downstream task with the continuation's return value
 * or with the exception it threw.
 */
package com.google.android.gms.tasks;

final class ContinueWithRunnable implements Runnable {
    private final ContinueWithListener completionListener;
    private final BaseTask task;

    ContinueWithRunnable(ContinueWithListener listener, BaseTask task) {
        this.completionListener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled source cancels the downstream task without calling the continuation.
        if (this.task.isCanceled()) {
            this.completionListener.task.trySetCanceled();
            return;
        }

        Object result;
        try {
            result = this.completionListener.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                Exception cause = (Exception) e.getCause();
                this.completionListener.task.setException(cause);
            } else {
                this.completionListener.task.setException(e);
            }
            return;
        } catch (Exception e2) {
            this.completionListener.task.setException(e2);
            return;
        }
        this.completionListener.task.setResult(result);
    }
}
