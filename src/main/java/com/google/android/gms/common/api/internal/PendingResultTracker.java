/*
 * Keeps weakly held pending results and task sources, each flagged by whether a plain failAll
 * should fail it, and fails them in bulk with a reason. Entries disappear once they are
 * garbage-collected, and tasks also leave when they complete. On connection loss, every entry
 * fails whatever its flag.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker {
    private final Map<BasePendingResult<?>, Boolean> pendingResults = Collections
            .synchronizedMap(new WeakHashMap());

    private final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections
            .synchronizedMap(new WeakHashMap());

    /**
     * Fails the tracked results and tasks; unless {@code forceFailure} is set, only entries
     * marked {@code true} are failed.
     */
    private final void fireCallbacks(boolean forceFailure, Status reason) {
        HashMap<BasePendingResult<?>, Boolean> hashMap;
        // Each map is copied under its own lock, as synchronizedMap requires for iteration.
        // Because the loops run over copies, completion listeners that remove entries while tasks
        // are being failed cannot disturb them.
        synchronized (this.pendingResults) {
            hashMap = new HashMap(this.pendingResults);
        }
        HashMap<TaskCompletionSource<?>, Boolean> tasks;
        synchronized (this.pendingTasks) {
            tasks = new HashMap(this.pendingTasks);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : hashMap.entrySet()) {
            if (forceFailure || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(reason);
            }
        }

        for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tasks.entrySet()) {
            if (forceFailure || ((Boolean) entry.getValue()).booleanValue()) {
               ((TaskCompletionSource<?>) entry.getKey()).trySetException(new ApiException(reason));
            }
        }
    }

    /**
     * Tracks the task until it completes; {@code failOnFailAll} marks it for {@link #failAll}.
     */
    final <T> void track(TaskCompletionSource<T> source, boolean failOnFailAll) {
        this.pendingTasks.put(source, failOnFailAll);
        // Removes the entry on any completion, success or failure, so hasPending does not count
        // finished tasks.
        source.getTask().addOnCompleteListener(task -> this.pendingTasks.remove(source));
    }

    final boolean hasPending() {
        return !this.pendingResults.isEmpty() || !this.pendingTasks.isEmpty();
    }

    public final void failAll() {
        // Forced failure is false here, so only entries tracked with true fail, with
        // OooO0O0_2.OooOOOo as the reason.
        fireCallbacks(false, OooO0O0_2.OooOOOo);
    }

    public final void failAllOnConnectionLost() {
        fireCallbacks(true, CommonStatuses.CONNECTION_LOST);
    }
}
