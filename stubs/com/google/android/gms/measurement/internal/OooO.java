// Stand-in for the measurement flags (no registry serves them under these names): each flag has a key, a
// default until the core is given another value, and a pass-through for values read elsewhere.
package com.google.android.gms.measurement.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OooO {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();
    private static volatile o000O000 core;

    static final OooO00o_2<Boolean> OooOO0 = new OooO00o_2<>("OooOO0", false);
    static final OooO00o_2<Boolean> OooooO0 = new OooO00o_2<>("OooooO0", false);
    static final OooO00o_2<Boolean> OooooOo = new OooO00o_2<>("OooooOo", false);
    static final OooO00o_2<Boolean> Ooooooo = new OooO00o_2<>("Ooooooo", false);
    static final OooO00o_2<Boolean> OoooO0 = new OooO00o_2<>("OoooO0", false);
    static final OooO00o_2<Boolean> OoooO = new OooO00o_2<>("OoooO", false);
    static final OooO00o_2<Boolean> OoooOO0 = new OooO00o_2<>("OoooOO0", false);
    static final OooO00o_2<Boolean> OoooOOO = new OooO00o_2<>("OoooOOO", false);
    static final OooO00o_2<Boolean> o000oOoO = new OooO00o_2<>("o000oOoO", false);
    static final OooO00o_2<Boolean> OoooOoO = new OooO00o_2<>("OoooOoO", false);
    static final OooO00o_2<Boolean> Ooooo0o = new OooO00o_2<>("Ooooo0o", false);
    static final OooO00o_2<Boolean> OoooOoo = new OooO00o_2<>("OoooOoo", false);
    static final OooO00o_2<Boolean> Ooooo00 = new OooO00o_2<>("Ooooo00", false);
    static final OooO00o_2<Boolean> Oooooo0 = new OooO00o_2<>("Oooooo0", false);
    static final OooO00o_2<Boolean> Oooooo = new OooO00o_2<>("Oooooo", false);
    static final OooO00o_2<Long> Oooo0oO = new OooO00o_2<>("Oooo0oO", 0L);
    static final OooO00o_2<Long> OooOOO = new OooO00o_2<>("OooOOO", 0L);
    static final OooO00o_2<Long> OooOOO0 = new OooO00o_2<>("OooOOO0", 0L);
    static final OooO00o_2<Long> OooOO0o = new OooO00o_2<>("OooOO0o", 0L);
    static final OooO00o_2<Long> OoooO00 = new OooO00o_2<>("OoooO00", 0L);
    static final OooO00o_2<Long> Oooo00o = new OooO00o_2<>("Oooo00o", 0L);
    static final OooO00o_2<Long> OooOoo = new OooO00o_2<>("OooOoo", 0L);
    static final OooO00o_2<String> OooOO0O = new OooO00o_2<>("OooOO0O", "");
    static final OooO00o_2<Integer> OooOoO0 = new OooO00o_2<>("OooOoO0", 0);

    private OooO() {
    }

    /** Keeps the core the flags belong to. */
    static void OooO00o(o000O000 measurementCore) {
        core = measurementCore;
    }

    /** Gives a flag another value. */
    static void set(String key, Object value) {
        values.put(key, value);
    }

    static final class OooO00o_2<V> {
        private final String key;
        private final V defaultValue;

        OooO00o_2(String key, V defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /** The value given for this flag, else its default. */
        @SuppressWarnings("unchecked")
        V OooO00o() {
            Object value = values.get(key);
            return value != null ? (V) value : defaultValue;
        }

        /** A value read elsewhere for this flag, as it is. */
        V OooO0O0(V value) {
            return value;
        }

        String OooO0OO() {
            return key;
        }
    }
}
