/*
 * An o0OOo000 task whose OooO0OO callback only calls OoooO0O on the held o00OOO0O.
 */
package com.google.android.gms.measurement.internal;

final class o0o0Oo extends o0OOo000 {

    private final o00OOO0O OooO0o0;

    o0o0Oo(o00OOO0O uploader, o00O0 scheduler) {
        super(scheduler);
        this.OooO0o0 = uploader;
    }

    @Override
    public final void OooO0OO() {
        this.OooO0o0.OoooO0O();
    }
}
