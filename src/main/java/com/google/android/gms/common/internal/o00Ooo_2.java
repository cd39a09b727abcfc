/*
 * Divides by 1000, e.g. 2500 gives 2; -1 stays -1 instead of 0.
 */
package com.google.android.gms.common.internal;

public final class o00Ooo_2 {

    public static int OooO00o(int i) {
        if (i == -1)
            return -1;
        else
            return i / 1000;
    }
}
