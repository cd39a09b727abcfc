package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * Collects connection results per API key and completes a task once none are pending.
 */
public final class AvailabilityAggregator {
    private TaskCompletionSource<Map<ApiKey<?>, String>> task;
    /**
     * Must start at the number of expected keys. Each setResult consumes one, and the task
     * completes only when this reaches exactly zero.
     */
    private int pendingCount;
    private ArrayMap<ApiKey<?>, ConnectionResult> results;
    private ArrayMap<ApiKey<?>, String> messages;

    private boolean hasError;

    public AvailabilityAggregator(Iterable<ApiKey<?>> apiKeys, TaskCompletionSource<Map<ApiKey<?>, String>> task) {
        this.task = task;
        results = new ArrayMap<>();
        messages = new ArrayMap<>();
        for (ApiKey<?> apiKey : apiKeys) {
            results.put(apiKey, null);
        }
        pendingCount = results.size();
    }

    /**
     * Records the result and message for a key. When no results are pending, the task fails with an
     * {@link AvailabilityException} if any result was unsuccessful, otherwise it gets the messages.
     */
    public final void setResult(ApiKey<?> apiKey, ConnectionResult connectionResult,
                                String error) {
        results.put(apiKey, connectionResult);
        // A repeated key overwrites its earlier entries but still decrements the count.
        messages.put(apiKey, error);
        pendingCount--;
        // One failed result is enough to fail the whole task, even if later results succeed.
        if (!connectionResult.isSuccess()) {
            hasError = true;
        }
        if (pendingCount == 0) {
            if (hasError) {
                task.setException(new AvailabilityException(results));
                return;
            }
            task.setResult(messages);
        }
    }

    /**
     * Returns the keys of the results map.
     */
    public final Set<ApiKey<?>> getApiKeys() {
        return results.keySet();
    }
}
