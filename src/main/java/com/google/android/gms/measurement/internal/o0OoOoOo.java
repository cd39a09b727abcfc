/*
 * Defers one call so it can be posted as a Runnable: when run, it hands the stored ComponentName
 * to OooOooO on the owner's OooO0OO member.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

final class o0OoOoOo implements Runnable {

    private final ComponentName OooO0Oo;
    private final o0O000 OooO0o0;

    o0OoOoOo(o0O000 owner, ComponentName componentName) {
        this.OooO0o0 = owner;
        this.OooO0Oo = componentName;
    }

    @Override
    public final void run() {
        this.OooO0o0.OooO0OO.OooOooO(this.OooO0Oo);
    }
}
