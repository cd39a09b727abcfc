/*
 * Wraps one boolean SharedPreferences entry with an in-memory copy. OooO00o reads the stored
 * value, or the default, once and afterwards returns the cached field. OooO0O0 writes through with
 * apply() and updates that field.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.o0OoOo0;

public final class o000000 {
    private final o0O0O00 OooO0o0;
    private final String OooO00o;
    private final boolean OooO0O0;
    /**
     * Set on the first read so later reads skip SharedPreferences.
     */
    private boolean OooO0OO;
    private boolean OooO0Oo;

    public o000000(o0O0O00 storage, String key, boolean defaultValue) {
        this.OooO0o0 = storage;
        o0OoOo0.OooO0o0(key);
        this.OooO00o = key;
        this.OooO0O0 = defaultValue;
    }

    public final boolean OooO00o() {
        if (!this.OooO0OO) {
            this.OooO0OO = true;
            this.OooO0Oo = this.OooO0o0.OooOoo().getBoolean(this.OooO00o, this.OooO0O0);
        }
        return this.OooO0Oo;
    }

    public final void OooO0O0(boolean value) {
        SharedPreferences.Editor editor = this.OooO0o0.OooOoo().edit();
        editor.putBoolean(this.OooO00o, value);
        editor.apply();
        this.OooO0Oo = value;
    }
}
