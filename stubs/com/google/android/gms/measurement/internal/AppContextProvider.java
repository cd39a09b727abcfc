// Stand-in for the readable measurement utilities: reserved-name check, null-safe string equality and the wall clock.
package com.google.android.gms.measurement.internal;

public final class AppContextProvider {
    private final com.google.android.gms.common.util.Clock clock;

    AppContextProvider(com.google.android.gms.common.util.Clock clock) {
        this.clock = clock;
    }

    /** Names starting with "_" are kept for the SDK itself. */
    static boolean isReserved(String name) {
        return name != null && name.startsWith("_");
    }

    static boolean equalStrings(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    long getCurrentTimeMillis() {
        return clock.currentTimeMillis();
    }
}
