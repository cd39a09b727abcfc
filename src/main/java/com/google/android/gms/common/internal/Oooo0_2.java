/*
 * Reports whether the running Android API level is at least a given threshold. Each method fixes
 * one threshold (15, 16, 18, 19, 20, 21, 24 or 26), and OooO00o returns true without checking.
 */
package com.google.android.gms.common.internal;

import android.os.Build;

public final class Oooo0_2 {

    public static boolean OooO00o() {
        return true;
    }

    public static boolean OooO0O0() {
        // For example, on API 15 this returns true while OooO0OO returns false.
        return Build.VERSION.SDK_INT >= 15;
    }

    public static boolean OooO0OO() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean OooO0Oo() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean OooO0o0() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean OooO0o() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean OooO0oO() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean OooO0oo() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean OooO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
