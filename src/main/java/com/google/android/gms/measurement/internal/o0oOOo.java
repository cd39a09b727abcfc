/*
 * Base class for components built on an o000O000. The constructor passes that object to
 * o0OoOo0.OooO and to the superclass. Each accessor returns the matching component from the shared
 * OooO00o instance, so subclasses reach sibling components through one object.
 */
package com.google.android.gms.measurement.internal;

class o0oOOo extends o00O00o0 implements o00O0 {
    o0oOOo(o000O000 delegate) {
        super(delegate);
        com.google.android.gms.common.internal.o0OoOo0.OooO(delegate);
    }

    public OooO00o_2 OooOOOO() {
        return this.OooO00o.OooOOoo();
    }

    public void OooOOO() {
        this.OooO00o.OooOOo0();
        throw null;
    }

    public o00O0O0 OooOOOo() {
        return this.OooO00o.OooOo00();
    }

    public OooOOO OooOOo0() {
        return this.OooO00o.OooOo0();
    }

    public o00OOO0O OooOOo() {
        return this.OooO00o.OooOo0O();
    }

    public o00OO OooOOoo() {
        return this.OooO00o.OooOo0o();
    }

    public o0oO0Ooo OooOo0() {
        return this.OooO00o.OooOoO0();
    }

    public OooOo00 OooOo00() {
        return this.OooO00o.OooOo();
    }

    @Override
    public void OooO0oO() {
        this.OooO00o.OooOOo();
    }

    @Override
    public void OooO0o() {
        this.OooO00o.OooO0Oo().OooO0o();
    }
}
