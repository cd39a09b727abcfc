/*
 * Defines the read side of an asynchronous task: state queries, result and exception access, and
 * registration of listeners and continuations, each of which takes the Executor that will run it.
 * The complete and cancel listeners and both continueWith forms have default bodies that throw
 * UnsupportedOperationException. A subclass must override them before callers can chain work onto
 * it.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class BaseTask<TResult> {
    /**
     * Variant of getResult that lets the caller name an exception type to be thrown as it is
     * instead of wrapped; TaskImpl shows the rule.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> cls);

    public abstract BaseTask<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract BaseTask<TResult> addOnSuccessListener(Executor executor, SuccessListener<? super TResult> successListener);

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public BaseTask<TResult> addOnCompleteListener(Executor executor, CompletionListener<TResult> onCompleteListener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public BaseTask<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }

    public <TContinuationResult> BaseTask<TContinuationResult> continueWith(Executor executor, BaseTaskContinuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public <TContinuationResult> BaseTask<TContinuationResult> continueWithTask(Executor executor, BaseTaskContinuation<TResult, BaseTask<TContinuationResult>> continuation) {
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }
}
