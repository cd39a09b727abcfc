// Stand-in for a Play services internal (no registry serves it under this name): the listener of the
// app's foreground/background changes, as StateChangeBridge implements it.
package com.google.android.gms.common.api.internal;

public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public interface OooO00o_3 {
        void OooO00o(boolean connected);
    }
}
