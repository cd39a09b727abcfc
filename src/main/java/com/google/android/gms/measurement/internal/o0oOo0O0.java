/*
 * Callable that looks up the metadata for the request's OooO0Oo key and returns its OooO00o()
 * value. When the OoooO00().OooOoO check passes, the metadata comes from the owner's Oooo0o;
 * otherwise it comes from OoooOO0().OoooOOO.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class o0oOo0O0 implements Callable {

    private final zzh OooO0Oo;
    private final oo0OOoo OooO0o0;

    o0oOo0O0(oo0OOoo owner, zzh request) {
        this.OooO0o0 = owner;
        this.OooO0Oo = request;
    }

    @Override
    public final Object call() {
        o0OO00o0 metadata;
        if (this.OooO0o0.OoooO00().OooOoO(this.OooO0Oo.OooO0Oo)) {
            metadata = this.OooO0o0.Oooo0o(this.OooO0Oo);
        } else {
            metadata = this.OooO0o0.OoooOO0().OoooOOO(this.OooO0Oo.OooO0Oo);
        }
        // With no metadata it logs that app info was null and returns null instead of throwing.
        if (metadata != null) {
            return metadata.OooO00o();
        }
        this.OooO0o0.OooO0O0().Oooo00o().OooO00o("App info was null when attempting to get app instance id");
        return null;
    }
}
