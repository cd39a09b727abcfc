/*
 * Declares two callbacks: one takes an o00Ooo item, the other takes a long with o0OoOo0 data and
 * answers true or false.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.o00Ooo;
import com.google.android.gms.internal.measurement.o0OoOo0;

interface o0OOO0OO {
    void OooO00o(o00Ooo item);

    boolean OooO0O0(long value, o0OoOo0 data);
}
