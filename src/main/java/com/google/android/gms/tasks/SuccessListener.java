/*
 * Callback given a successful task's result, which may be null.
 */
package com.google.android.gms.tasks;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
