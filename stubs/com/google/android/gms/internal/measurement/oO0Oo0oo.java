// Stand-in for the obfuscated measurement proto repeated-field helper: the empty string array (OooO0O0) and the count of a run of one tag (OooO00o).
package com.google.android.gms.internal.measurement;

public final class oO0Oo0oo {
    public static final String[] OooO0O0 = new String[0];

    private oO0Oo0oo() {
    }

    public static int OooO00o(oO00000o input, int tag) throws zzzf {
        return ProtoArrays.countRepeatedTags(input, tag);
    }
}
