/*
 * Adds a one-time initialization guard. The constructor registers the instance with the component.
 * OooOo00 runs the subclass hook OooOOoo, calls the component's Ooooooo and sets the flag. OooOOo
 * throws until that has happened, and a second OooOo00 throws instead of rerunning the hook.
 */
package com.google.android.gms.measurement.internal;

abstract class o0O0OOO0 extends o0O0OO0 {
    private boolean OooO0OO;

    o0O0OOO0(oo0OOoo component) {
        super(component);
        this.OooO0O0.OooOo0(this);
    }

    protected final void OooOOo() {
        if (!OooOOo0()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    final boolean OooOOo0() {
        return OooO0OO ? true : false;
    }

    public final void OooOo00() {
        if (!OooO0OO) {
            OooOOoo();
            OooO0O0.Ooooooo();
            OooO0OO = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    protected abstract boolean OooOOoo();
}
