package com.google.android.gms.common.api.internal;

/**
 * Invokes a callback on the given client wrapper when run.
 */
final class CallbackRunnable implements Runnable {
    private final OooO0O0_2.OooO00o_2 callback;

    /**
     * The wrapper is fixed at construction, so each run repeats the same call.
     */
    CallbackRunnable(OooO0O0_2.OooO00o_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.OooOOoo();
    }
}
