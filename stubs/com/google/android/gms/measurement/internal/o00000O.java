// Stand-in for the install referrer reporter (no registry serves it under this name): keeps the core and the packages it was asked about; it asks no store.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

final class o00000O {
    final o000O000 OooO00o;
    private final List<String> requested = new ArrayList<>();

    o00000O(o000O000 core) {
        this.OooO00o = core;
    }

    synchronized void OooO0O0(String packageName) {
        requested.add(packageName);
    }
}
