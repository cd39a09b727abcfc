package com.google.android.gms.common.api.internal;

/**
 * Invokes a callback on the given client wrapper when run.
 */
final class ConnectedCallbackRunnable implements Runnable {
    private final OooO0O0_2.OooO00o_2 callback;

    /**
     * Holds one wrapper, and every run makes the same call on it.
     */
    ConnectedCallbackRunnable(OooO0O0_2.OooO00o_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.OooOo00();
    }
}
