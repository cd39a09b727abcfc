// Stand-in for the base of the obfuscated measurement proto messages: merge (OooO00o), write (OooO0O0), size (OooO0OO), cached size (OooO00o).
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public abstract class oO0Ooooo {
    protected volatile int OooO00o = -1;

    public abstract oO0Ooooo OooO00o(oO00000o input) throws IOException;

    public void OooO0O0(oO0000O output) throws zzyz {
    }

    protected int OooO0OO() {
        return 0;
    }

    final int serializedSize() {
        int size = OooO0OO();
        OooO00o = size;
        return size;
    }
}
