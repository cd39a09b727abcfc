// Stand-in for the measurement exposure-time keeper (no registry serves it under this name): keeps when each named item was last seen.
package com.google.android.gms.measurement.internal;

import java.util.LinkedHashMap;
import java.util.Map;

final class OooO00o_2 {
    private final Map<String, Long> times = new LinkedHashMap<>();

    private long lastTime;

    synchronized void OooOoOO(String name, long time) {
        times.put(name, time);
    }

    /** Keeps the time everything kept was last seen at. */
    synchronized void OooOooo(long time) {
        lastTime = time;
    }
}
