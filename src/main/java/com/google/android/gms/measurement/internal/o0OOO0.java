/*
 * Holds five package-visible long fields and has no behaviour of its own.
 */
package com.google.android.gms.measurement.internal;

public final class o0OOO0 {
    long OooO00o;
    long OooO0O0;
    long OooO0OO;
    long OooO0Oo;
    long OooO0o0;

}
