/*
 * Base that stores the shared component after passing it to o0OoOo0.OooO. It exposes three
 * accessors that simply return what the component provides, so subclasses reach sibling services
 * through this one reference.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0;

/**
 * Base class for app measurement components.
 */

class o0O0OO0 extends o00O00o0 implements o00O0 {
    protected final oo0OOoo OooO0O0;

    o0O0OO0(oo0OOoo component) {
        super(component.o0OoOo0());
        o0OoOo0.OooO(component);
        this.OooO0O0 = component;
    }

    public o0O OooOOO() {
        return OooO0O0.OoooO0O();
    }

    public o0OO0O0 OooOOOO() {
        return OooO0O0.OoooO();
    }

    public o0OOO00 OooOOOo() {
        return OooO0O0.OoooOO0();
    }
}
