/*
 * Implements OooO00o_2.OooO00o_3 by posting each connected flag through OooO0O0_2's handler field
 * OooOOOO, so it is handled on that handler's thread.
 */
package com.google.android.gms.common.api.internal;

/**
 * Forwards state changes to the handler as message 1.
 */
final class StateChangeBridge implements OooO00o_2.OooO00o_3 {
    private final OooO0O0_2 handler;

    StateChangeBridge(OooO0O0_2 handler) {
        this.handler = handler;

    }

    @Override
    public final void OooO00o(boolean connected) {
        handler.OooOOOO.sendMessage(handler.OooOOOO.obtainMessage(1, Boolean.valueOf(connected)));
    }
}
