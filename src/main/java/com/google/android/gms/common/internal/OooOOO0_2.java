/*
 * Singleton that answers the OooO readings from the platform clocks: wall-clock milliseconds,
 * milliseconds since boot, and a nanosecond timer.
 */
package com.google.android.gms.common.internal;

import android.os.SystemClock;

/**
 * 获取系统时钟的默认工具
 */
public class OooOOO0_2 implements OooO {
    private static final OooOOO0_2 OooO00o;

    private OooOOO0_2() {
    }

    public static OooO OooO0Oo() {
        return OooO00o;
    }

    @Override
    public long OooO0O0() {
        return System.currentTimeMillis();
    }

    /**
     * Counts time since boot, including deep sleep, so it does not jump when the wall clock is
     * changed.
     */
    @Override
    public long OooO00o() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long OooO0OO() {
        return System.nanoTime();
    }

    static {
        OooO00o = new OooOOO0_2();
    }
}
