// Stand-in for the measurement upload engine (no registry serves it under this name): keeps the apps,
// events, conditional properties, components and server answers it is given; it uploads nothing itself.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class oo0OOoo {
    private final o000O000 core;
    private final o0O o0O = new o0O();
    private final o0OO0O0 o0OO0O0 = new o0OO0O0();
    private final o0OOO00 store = new o0OOO00();
    private final List<o0O0OOO0> components = new ArrayList<>();
    private final List<Object[]> answers = new ArrayList<>();
    private final List<o0O0oo00> contexts = new ArrayList<>();
    private int initialized;
    private int started;
    private int runs;

    oo0OOoo(o000O000 core) {
        this.core = core;
    }

    o000O000 o0OoOo0() {
        return core;
    }

    o000oOoO OooO0O0() {
        return core.OooO0O0();
    }

    o0O OoooO0O() {
        return o0O;
    }

    o0OO0O0 OoooO() {
        return o0OO0O0;
    }

    o0OOO00 OoooOO0() {
        return store;
    }

    o0OO0o OoooO00() {
        return core.Oooo000();
    }

    synchronized void OooOo0(o0O0OOO0 component) {
        components.add(component);
    }

    synchronized void Ooooooo() {
        initialized++;
    }

    synchronized void Oooooo0() {
        started++;
    }

    synchronized void Ooooo00() {
        runs++;
    }

    synchronized void OooO0OO() {
        runs++;
    }

    /** Runs the task it is given after what is already done. */
    void Oooo0oO(Runnable task) {
        task.run();
    }

    synchronized void OooOO0o(o0O0oo00 context) {
        contexts.add(context);
    }

    /** Keeps a server answer. */
    synchronized void OooOoO0(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        answers.add(new Object[]{url, status, error, body, headers});
    }

    synchronized void OooO(int status, Throwable error, byte[] body, String appId) {
        answers.add(new Object[]{appId, status, error, body});
    }

    /** The kept metadata of the app. */
    o0OO00o0 Oooo0o(zzh appInfo) {
        return store.keepApp(appInfo);
    }

    void Oooo0OO(zzh appInfo) {
        store.keepApp(appInfo);
    }

    void Oooo0(zzh appInfo) {
        store.resetApp(appInfo.OooO0Oo);
    }

    void OooOoOO(zzad event, zzh appInfo) {
        store.keepEvent(appInfo.OooO0Oo, event);
    }

    void OooOoo0(zzad event, String appId) {
        store.keepEvent(appId, event);
    }

    void OooOo(zzl property, zzh appInfo) {
        store.keepProperty(appInfo.OooO0Oo, property);
    }
}
