// Stand-in for a Play services clock (no registry serves it under this name): elapsed time, wall time and nano time.
package com.google.android.gms.common.util;

public interface OooO {
    /** Milliseconds since boot. */
    long OooO00o();

    /** Milliseconds since the epoch. */
    long OooO0O0();

    /** Nanoseconds from an arbitrary start. */
    long OooO0OO();
}
