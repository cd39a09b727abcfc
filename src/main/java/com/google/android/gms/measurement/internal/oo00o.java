/*
 * Gives components a one-time initialization lifecycle. The constructor registers the object with
 * the shared o000O000, and either of two init methods sets the OooO0O0 flag. OooOOOO lets subclass
 * methods refuse to run before that. Both init methods throw IllegalStateException if called after
 * the flag is set.
 */
package com.google.android.gms.measurement.internal;

abstract class oo00o extends o00O00o0 {
    private boolean OooO0O0;

    oo00o(o000O000 delegate) {
        super(delegate);
        this.OooO00o.OooOOO0(this);
    }

    final boolean OooOOO() {
        return this.OooO0O0;
    }

    protected final void OooOOOO() {
        if (!OooOOO()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    protected void OooOOo() {
    }

    protected abstract boolean OooOOo0();

    public final void OooOOoo() {
        if (this.OooO0O0) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!OooOOo0()) {
            this.OooO00o.OoooO00();
            this.OooO0O0 = true;
        }
    }

    public final void OooOOOo() {
        if (this.OooO0O0) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // This path always marks the object initialized, after the OooOOo hook, which does nothing
        // by default.
        OooOOo();
        this.OooO00o.OoooO00();
        this.OooO0O0 = true;
    }
}
