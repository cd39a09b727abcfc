package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds an {@link ApiKey} together with a task.
 */
final class TaskHolder {
    private TaskCompletionSource<Boolean> task;
    private ApiKey<?> key;

    /**
     * Returns the held task itself, not a copy; completing it completes the shared task.
     */
    public final TaskCompletionSource<Boolean> getTask() {
        return task;
    }

    public final ApiKey<?> getKey() {
        return key;
    }
}
