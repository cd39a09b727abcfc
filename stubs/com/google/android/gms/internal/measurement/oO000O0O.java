// Stand-in for the obfuscated measurement proto message helper: the shared lock (OooO0O0), array equality (OooO0O0) and hashing (OooO0Oo).
package com.google.android.gms.internal.measurement;

public final class oO000O0O {
    public static final Object OooO0O0 = new Object();

    private oO000O0O() {
    }

    public static boolean OooO0O0(Object[] a, Object[] b) {
        return ProtoUtil.arrayEquals(a, b);
    }

    public static int OooO0Oo(Object[] array) {
        return ProtoUtil.arrayHashCode(array);
    }
}
