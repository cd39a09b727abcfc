/*
 * Internal callback that each queued entry gets from ListenerQueue when the task completes.
 */
package com.google.android.gms.tasks;

interface CompletionListener<TResult> {
    void onComplete(BaseTask<TResult> task);
}
