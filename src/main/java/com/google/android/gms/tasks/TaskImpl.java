/*
 * Holds a task's outcome and drives listener delivery. A producer completes it once with
 * setResult, setException, the try variants or trySetCanceled. Each of these marks the task
 * complete under the lock and then flushes ListenerQueue outside the lock. An entry added after
 * completion triggers a flush at once, and since flush polls entries off the queue, each entry is
 * invoked at most once.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class TaskImpl<TResult> extends BaseTask<TResult> {
    /**
     * Volatile so that isCanceled and checkNotCanceled can read it without the lock; it is set
     * true only together with complete.
     */
    private volatile boolean canceled;
    @GuardedBy("mLock")
    private boolean complete;
    @GuardedBy("mLock")
    private Exception exception;
    @GuardedBy("mLock")
    private TResult result;
    private final Object lock = new Object();    // Lock reference for synchronization
    private final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();

    @GuardedBy("mLock")
    private final void checkComplete() {
        Preconditions.checkState(this.complete, "Task is not yet complete");  // Ensure that the task is complete
    }

    @GuardedBy("mLock")
    private final void checkNotComplete() {
        Preconditions.checkState(!this.complete, "Task is already complete");  // Ensure that the task is not already complete
    }

    private final void notifyIfComplete() {
        synchronized (this.lock) {  // Synchronize on the lock object
            if (!this.complete) {  // Return if the task is not yet complete
                return;
            }
        }

        // When a flush is already running, flush returns early, and the running loop polls the
        // newly added entry instead.
        this.listenerQueue.flush(this);  // Notify the listeners if the task is complete
    }

    @GuardedBy("mLock")
    private final void checkNotCanceled() {
        if (this.canceled) {  // If the task is already canceled, throw a CancellationException
            throw new CancellationException("Task is already canceled.");
        }
    }

    /**
     * Returns the result or, when the stored exception is an instance of clazz, throws that
     * exception itself; any other exception is wrapped in RuntimeExecutionException. Example: with
     * clazz IOException, a stored FileNotFoundException is thrown as it is, while an
     * IllegalStateException comes back wrapped.
     */
    public final <X extends Throwable> TResult getResult(Class<X> clazz) {
        synchronized (this.lock) {
            checkComplete();
            checkNotCanceled();

            // isInstance is false for a null exception, so a successful task falls through to
            // return its result.
            if (clazz.isInstance(this.exception)) {
                // X is not declared, so it is rethrown unchecked
                throw TaskImpl.<RuntimeException>rethrowUnchecked(clazz.cast(this.exception));
            }
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            }

            return this.result;
        }
    }

    /**
     * Each add enqueues first and then calls notifyIfComplete, so a listener added after
     * completion still fires, while one added earlier waits for the completing call's flush.
     */
    public final BaseTask<TResult> addOnCanceledListener(Executor executor, OnCanceledListener canceledListener) {
        this.listenerQueue.enqueue(new CanceledListenerWrapper<>(executor, canceledListener));
        notifyIfComplete();
        return this;
    }

    public final BaseTask<TResult> addOnCompleteListener(Executor executor, CompletionListener<TResult> completeListener) {
        this.listenerQueue.enqueue(new CompleteListenerWrapper<>(executor, completeListener));
        notifyIfComplete();
        return this;
    }

    public final BaseTask<TResult> addOnFailureListener(Executor executor, OnFailureListener failureListener) {
        this.listenerQueue.enqueue(new FailureListenerWrapper<>(executor, failureListener));
        notifyIfComplete();
        return this;
    }

    public final BaseTask<TResult> addOnSuccessListener(Executor executor, SuccessListener<? super TResult> successListener) {
        this.listenerQueue.enqueue(new SuccessListenerWrapper<>(executor, successListener));
        notifyIfComplete();
        return this;
    }

    /**
     * The returned TaskImpl is settled only when the continuation's own task completes, through
     * the listeners that ContinueWithTaskRunnable attaches to it.
     */
    public final <TContinuationResult> BaseTask<TContinuationResult> continueWithTask(Executor executor, BaseTaskContinuation<TResult, BaseTask<TContinuationResult>> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        this.listenerQueue.enqueue(new ContinueWithTaskListener(executor, continuation, taskImpl));
        notifyIfComplete();
        return taskImpl;
    }

    public final <TContinuationResult> BaseTask<TContinuationResult> continueWith(Executor executor, BaseTaskContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        this.listenerQueue.enqueue(new ContinueWithListener(executor, continuation, taskImpl));
        notifyIfComplete();
        return taskImpl;
    }

    public final Exception getException() {
        synchronized (this.lock) {  // Synchronize on the lock object
            return this.exception;  // Return the exception that occurred during the task
        }
    }

    /**
     * The checks run in this order: an incomplete task fails the precondition, a canceled one
     * throws CancellationException, and a stored exception is wrapped.
     */
    public final TResult getResult() {
        synchronized (this.lock) {
            checkComplete();
            checkNotCanceled();

            if (this.exception != null) {  // Throw a RuntimeExecutionException if an exception occurred
                throw new RuntimeExecutionException(this.exception);
            }

            return this.result;  // Return the result of the task
        }
    }

    public final boolean isComplete() {
        synchronized (this.lock) {  // Synchronize on the lock object
            return this.complete;  // Return whether the task has completed
        }
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    /**
     * A completed task with a null result still counts as successful; a canceled task has no
     * exception but is not successful.
     */
    public final boolean isSuccessful() {
        synchronized (this.lock) {  // Synchronize on the lock object
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    /**
     * Unlike trySetResult, a second completion fails the precondition instead of returning false.
     */
    public final void setResult(TResult val) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = val;
        }
        this.listenerQueue.flush(this);
    }

    /**
     * Null is refused because a null exception would read as success in isSuccessful.
     */
    public final void setException(Exception e) {
        Preconditions.checkNotNull(e, "Exception must not be null");
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = e;
        }
        this.listenerQueue.flush(this);
    }

    public final boolean trySetException(Exception e) {
        Preconditions.checkNotNull(e, "Exception must not be null");
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = e;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    public final boolean trySetResult(TResult result) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    /**
     * Returns false for a task that is already complete; otherwise the task reports both complete
     * and canceled.
     */
    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.canceled = true;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    /**
     * The cast to the erased type variable is unchecked, so a checked exception escapes a method
     * that declares none. The RuntimeException return type lets the caller write throw and end its
     * branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
