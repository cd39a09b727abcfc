// Stand-in for a nested measurement proto message (o0ooOOo): the same as Oooo0 (its fields are kept as unknown fields and written back), under the obfuscated name its callers spell, with its empty array.
package com.google.android.gms.internal.measurement;

public final class o0ooOOo extends Oooo0 {
    private static final o0ooOOo[] EMPTY = new o0ooOOo[0];

    public static o0ooOOo[] OooO0oo() {
        return EMPTY;
    }
}
