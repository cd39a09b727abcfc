// Stand-in for AMap's internal camera-change counter (no registry serves it): counts the camera changes it is told of.
package com.amap.api.col.sl2;

public final class s1 {
    private static final s1 instance = new s1();
    private int changes;

    public static s1 OooO00o() {
        return instance;
    }

    public final synchronized void OooO0OO() {
        this.changes++;
    }

    public final synchronized int OooO0O0() {
        return this.changes;
    }
}
