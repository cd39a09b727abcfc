// Stand-in for the measurement service core (no registry serves it under this name): keeps the context,
// clock and settings it is given and the components that register with it, and hands them out; it runs
// nothing by itself and reaches no server.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

class o000O000 implements o00O0 {
    private final Context context;
    private final com.google.android.gms.common.util.OooO clock;
    private final o000oOoO logger;
    private final o00O0.Worker worker = new o00O0.Worker();
    private final Map<Class<?>, Object> components = new HashMap<>();
    private final String googleAppId;
    private final String origin;
    private final long startTime;
    private boolean measurementEnabled = true;
    private boolean serviceUsed;
    private int initialized;
    private int used;
    private oo0oO0 utils;
    private o00000O referrer;
    private o0OO0o config;
    private OooOo00 localStore;
    private o00OO screens;
    private OooO00o_2 exposures;

    o000O000(Context context, com.google.android.gms.common.util.OooO clock, String googleAppId, String origin) {
        this.context = context;
        this.clock = clock;
        this.googleAppId = googleAppId;
        this.origin = origin;
        this.startTime = clock.OooO00o();
        this.logger = new o000oOoO(this);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public com.google.android.gms.common.util.OooO OooO0o0() {
        return clock;
    }

    @Override
    public o000oOoO OooO0O0() {
        return logger;
    }

    @Override
    public o00O0.Worker OooO0Oo() {
        return worker;
    }

    @Override
    public void OooO00o() {
        used++;
    }

    /** Keeps a component that registers itself. */
    void OooOOO(o0O0OOOo component) {
        components.put(component.getClass(), component);
    }

    void OooOOO0(oo00o component) {
        components.put(component.getClass(), component);
    }

    /** Counts a component that finished its initialization. */
    void OoooO00() {
        initialized++;
    }

    @SuppressWarnings("unchecked")
    private <T> T component(Class<T> type) {
        return (T) components.get(type);
    }

    void OooOOo() {
        used++;
    }

    void OooOOo0() {
        used++;
    }

    synchronized OooO00o_2 OooOOoo() {
        if (exposures == null) {
            exposures = new OooO00o_2();
        }
        return exposures;
    }

    o00O0O0 OooOo00() {
        return component(o00O0O0.class);
    }

    OooOOO OooOo0() {
        return component(OooOOO.class);
    }

    o00OOO0O OooOo0O() {
        return component(o00OOO0O.class);
    }

    synchronized o00OO OooOo0o() {
        if (screens == null) {
            screens = new o00OO();
        }
        return screens;
    }

    o0oO0Ooo OooOoO0() {
        return component(o0oO0Ooo.class);
    }

    synchronized OooOo00 OooOo() {
        if (localStore == null) {
            localStore = new OooOo00();
        }
        return localStore;
    }

    Oooo000 OooOooO() {
        return component(Oooo000.class);
    }

    synchronized oo0oO0 OooOoo0() {
        if (utils == null) {
            utils = new oo0oO0(this);
        }
        return utils;
    }

    o0O0O00 OooOoo() {
        return component(o0O0O00.class);
    }

    synchronized o0OO0o Oooo000() {
        if (config == null) {
            config = new o0OO0o(this);
        }
        return config;
    }

    synchronized o00000O Oooo00O() {
        if (referrer == null) {
            referrer = new o00000O(this);
        }
        return referrer;
    }

    /** Whether measurement is enabled. */
    boolean OooO0OO() {
        return measurementEnabled;
    }

    void OooOooo(boolean enabled) {
        measurementEnabled = enabled;
    }

    void ooOO(boolean enabled) {
        measurementEnabled = enabled;
    }

    /** Whether the service was used instead of the local store. */
    boolean OoooO0() {
        return serviceUsed;
    }

    boolean Oooo0O0() {
        return initialized > 0;
    }

    boolean Oooo0oO() {
        return used > 0;
    }

    String Oooo0OO() {
        return googleAppId;
    }

    String Oooo0o0() {
        return origin;
    }

    /** When the core was made, by its clock. */
    long Oooo() {
        return startTime;
    }
}
