// Stand-in for the obfuscated measurement screen tracker (no registry serves it under this name): keeps
// the current screen and writes a screen's fields into event params.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class o00OO {
    private volatile oo0O current;

    /** The current screen, null when none is kept. */
    oo0O Oooo0oo() {
        return current;
    }

    oo0O Oooo() {
        return current;
    }

    /** Puts the screen's name, class and id into the params ("_sn", "_sc", "_si"), unless they carry a class and overwrite is off. */
    static void Oooo0O0(oo0O screen, Bundle params, boolean overwrite) {
        if (params != null && screen != null && (!params.containsKey("_sc") || overwrite)) {
            if (screen.OooO00o != null) {
                params.putString("_sn", screen.OooO00o);
            } else {
                params.remove("_sn");
            }
            params.putString("_sc", screen.OooO0O0);
            params.putLong("_si", screen.OooO0OO);
        } else if (params != null && screen == null && overwrite) {
            params.remove("_sn");
            params.remove("_sc");
            params.remove("_si");
        }
    }
}
