/*
 * Runnable that hands the context holder to the component's OooOO0o and then calls OooO0OO, in
 * that order.
 */
package com.google.android.gms.measurement.internal;

final class o0O0o000 implements Runnable {
    private final oo0OOoo OooO0o0;
    private final o0O0oo00 OooO0Oo;

    o0O0o000(oo0OOoo component, o0O0oo00 contextHolder) {
        this.OooO0o0 = component;
        this.OooO0Oo = contextHolder;
    }

    @Override
    public final void run() {
        OooO0o0.OooOO0o(OooO0Oo);
        OooO0o0.OooO0OO();
    }
}
