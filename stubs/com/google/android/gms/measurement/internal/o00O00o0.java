// Stand-in for the base of the measurement components (no registry serves it under this name): keeps the core it is given and reaches the shared parts through it.
package com.google.android.gms.measurement.internal;

import android.content.Context;

class o00O00o0 {
    protected final o000O000 OooO00o;

    o00O00o0(o000O000 core) {
        com.google.android.gms.common.internal.o0OoOo0.OooO(core);
        this.OooO00o = core;
    }

    public Context getContext() {
        return OooO00o.getContext();
    }

    public com.google.android.gms.common.util.OooO OooO0o0() {
        return OooO00o.OooO0o0();
    }

    public o000oOoO OooO0O0() {
        return OooO00o.OooO0O0();
    }

    public o00O0.Worker OooO0Oo() {
        return OooO00o.OooO0Oo();
    }

    public void OooO00o() {
        OooO00o.OooO00o();
    }

    public void OooO0oO() {
        OooO00o.OooOOo();
    }

    public void OooO0o() {
        OooO00o.OooO0Oo().OooO0o();
    }

    public o00O0O0 OooO() {
        return OooO00o.OooOo00();
    }

    public Oooo000 OooOO0() {
        return OooO00o.OooOooO();
    }

    public oo0oO0 OooOO0O() {
        return OooO00o.OooOoo0();
    }

    public o0O0O00 OooOO0o() {
        return OooO00o.OooOoo();
    }

    public o0OO0o OooOOO0() {
        return OooO00o.Oooo000();
    }
}
