package com.google.android.gms.tasks;

/**
 * Runs a continuation that returns another task, then settles the derived task from that inner
 * task's outcome.
 */
final class ContinueWithTaskRunnable implements Runnable {  // Runnable implementation
    private final ContinueWithTaskListener completionListener;
    private final BaseTask task;

    ContinueWithTaskRunnable(ContinueWithTaskListener listener, BaseTask task) {
        this.completionListener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        BaseTask result;

        try {
            // Execute the continuation logic
            result = (BaseTask) this.completionListener.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // Unwrap the cause if it exists and is an Exception
            if (e.getCause() instanceof Exception) {
                this.completionListener.task.setException((Exception) e.getCause());
            } else {
                this.completionListener.task.setException(e);
            }
            return;

        } catch (Exception e) {
            // Handle other exceptions
            this.completionListener.task.setException(e);
            return;
        }

        // Fail if the continuation returned no task
        if (result == null) {
            // Reported through the listener's failure path, like a failed inner task.
            this.completionListener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // Register success, failure and cancellation listeners for the result task
        result.addOnSuccessListener(Runnable::run, this.completionListener);
        // With the direct executor, the outcome arrives on whichever thread completes the inner
        // task, or right here if it has already completed.
        result.addOnFailureListener(Runnable::run, this.completionListener);
        // This lets a canceled inner task also reach the derived task.
        result.addOnCanceledListener(Runnable::run, this.completionListener);
    }
}
