// Stand-in for a nested measurement proto message (o0OoOo0): the same as Oooo0 (its fields are kept as unknown fields and written back), under the obfuscated name its callers spell, with its empty array.
package com.google.android.gms.internal.measurement;

public final class o0OoOo0 extends Oooo0 {
    private static final o0OoOo0[] EMPTY = new o0OoOo0[0];

    public static o0OoOo0[] OooO0oo() {
        return EMPTY;
    }
}
