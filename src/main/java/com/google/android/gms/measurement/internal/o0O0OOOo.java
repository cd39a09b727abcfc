/*
 * One-time initialization guard over a forwarder that registers the instance on construction.
 * OooOo always runs the OooOoO hook and then marks the object initialized. OooOoOO instead asks
 * OooOoO0 first. Both throw if called once the flag is already set.
 */
package com.google.android.gms.measurement.internal;

abstract class o0O0OOOo extends o0oOOo {
    private boolean OooO0O0;

    o0O0OOOo(o000O000 forwarder) {
        super(forwarder);
        this.OooO00o.OooOOO(this);
    }

    public final void OooOo() {
        if (!OooO0O0) {
            OooOoO();
            OooO00o.OoooO00();
            OooO0O0 = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    final boolean OooOo0O() {
        return OooO0O0 ? true : false;
    }

    protected final void OooOo0o() {
        if (!OooOo0O()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * When OooOoO0 returns true, the flag stays false and the forwarder is not notified. OooOo0o
     * then keeps throwing until a later call initializes the object.
     */
    public final void OooOoOO() {
        if (!OooO0O0) {
            if (!OooOoO0()) {
                OooO00o.OoooO00();
                OooO0O0 = true;
            }
        } else {
            throw new IllegalStateException("Can't initialize twice");
        }
    }

    protected void OooOoO() {}

    protected abstract boolean OooOoO0();
}
