/*
 * Holds a name, an origin and a timestamp, all fixed at construction, plus a flag OooO0Oo that
 * starts false.
 */
package com.google.android.gms.measurement.internal;

public final class oo0O {

    public final String OooO0O0;
    public final String OooO00o;
    public final long OooO0OO;

    /**
     * This is the only field that is mutable and package-private.
     */
    boolean OooO0Oo;

    public oo0O(String name, String origin, long timestamp) {
        this.OooO00o = name;
        this.OooO0O0 = origin;
        this.OooO0OO = timestamp;
        OooO0Oo = false;
    }
}
