// Stand-in for a Play services internal (no registry serves it under this name): the availability
// helper that the service clients are given; one shared instance.
package com.google.android.gms.common;

public class OooO0O0_2 {
    private static final OooO0O0_2 INSTANCE = new OooO0O0_2();

    public static OooO0O0_2 OooOOO0() {
        return INSTANCE;
    }
}
