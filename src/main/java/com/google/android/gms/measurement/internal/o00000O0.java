/*
 * Wraps one string SharedPreferences entry, which reads as null when nothing is stored. OooO0O0
 * loads the value once and caches it. OooO00o writes a new value with apply() only when
 * oo0oO0.o00O0O reports that it differs from the cached one.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.o0OoOo0;

public final class o00000O0 {
    private final o0O0O00 OooO0Oo;
    private final String OooO00o;
    /**
     * Marks that the stored string has been loaded into OooO0OO.
     */
    private boolean OooO0O0;
    private String OooO0OO;

    public o00000O0(o0O0O00 storage, String key, String defaultValue) {
        this.OooO0Oo = storage;
        o0OoOo0.OooO0o0(key);
        this.OooO00o = key;
    }

    public final void OooO00o(String value) {
        if (oo0oO0.o00O0O(value, this.OooO0OO)) {
            return;
        }
        SharedPreferences.Editor editor = this.OooO0Oo.OooOoo().edit();
        editor.putString(this.OooO00o, value);
        editor.apply();
        this.OooO0OO = value;
    }

    public final String OooO0O0() {
        if (!this.OooO0O0) {
            this.OooO0O0 = true;
            this.OooO0OO = this.OooO0Oo.OooOoo().getString(this.OooO00o, null);
        }
        return this.OooO0OO;
    }
}
