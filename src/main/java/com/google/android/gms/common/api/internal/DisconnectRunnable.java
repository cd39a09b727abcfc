/*
 * Defers disconnect() on owner.OooO00o.OooO0O0 to whoever runs it; that chain is read at run time.
 */
package com.google.android.gms.common.api.internal;

/**
 * Disconnects the owner's client when run.
 */
final class DisconnectRunnable implements Runnable {
    private final o0OoOo0 owner;

    DisconnectRunnable(o0OoOo0 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        owner.OooO00o.OooO0O0.disconnect();
    }
}
