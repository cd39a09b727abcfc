/*
 * Five final values (name, origin, key, timestamp and value) set once in the constructor. Name and
 * key are passed to o0OoOo0.OooO0o0 and value to o0OoOo0.OooO first, while origin is stored
 * without a check.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0;

final class o0OO000o {
    final String OooO00o;
    final String OooO0O0;
    final String OooO0OO;
    final long OooO0Oo;
    final Object OooO0o0;

    o0OO000o(String name, String origin, String key, long timestamp, Object value) {
        o0OoOo0.OooO0o0(name);
        o0OoOo0.OooO0o0(key);
        o0OoOo0.OooO(value);
        this.OooO00o = name;
        this.OooO0O0 = origin;
        this.OooO0OO = key;
        this.OooO0Oo = timestamp;
        this.OooO0o0 = value;
    }
}
