package com.google.android.gms.common.api.internal;

/**
 * A single-method callback that takes the BasePendingResult concerned.
 */
interface PendingResultListener {

    /**
     * @param pendingResult The result passed to the listener
     */
    void onPendingResult(BasePendingResult<?> pendingResult);
}
