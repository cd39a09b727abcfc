/*
 * Generic base over Result types, declaring a nested Status callback.
 */
package com.google.android.gms.common.api;

public abstract class PendingApi<R extends Result> {
    public interface ResultCallback2 {
        void onResult(Status status);
    }
}
