/*
 * Supplies a shared resolver whose lookup returns null for every key, so callers fall back to
 * defaults.
 */
package com.google.android.gms.measurement.internal;

final class o0OO0oO0 implements o0OO {
    static final o0OO OooO00o = new o0OO0oO0();

    private o0OO0oO0() {
    }

    @Override
    public final String OooO0OO(String str, String str2) {
        return null;
    }
}
