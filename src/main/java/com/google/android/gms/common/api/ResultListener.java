/*
 * Callback that receives one typed result, bounded by Result.
 */
package com.google.android.gms.common.api;

public interface ResultListener<R extends Result> {
    void onResult(R result);
}
