package com.google.android.gms.common.api.internal;

/**
 * Base class for a task run through {@link #execute()}.
 */
public abstract class ExecutableTask {
    /**
     * The only work a subclass defines; it declares no result or checked exception.
     */
    public abstract void execute();
}
