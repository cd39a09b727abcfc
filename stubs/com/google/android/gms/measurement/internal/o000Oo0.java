// Stand-in for the obfuscated measurement service implementation (no registry serves it under this name): keeps the upload engine its tasks reach, and passes events through unchanged.
package com.google.android.gms.measurement.internal;

final class o000Oo0 {
    final oo0OOoo OooO00o;

    o000Oo0(oo0OOoo engine) {
        this.OooO00o = engine;
    }

    /** The event as it is logged for the app. */
    zzad o0OoOo0(zzad event, zzh appInfo) {
        return event;
    }
}
