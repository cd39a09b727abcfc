/*
 * Turns measurement events, event records, parameter bundles, and event, parameter and
 * user-property names into log text. Each formatter first asks OooOoo0 whether detailed output
 * applies; if not, it returns the raw name or toString(). Otherwise it maps names through OooOo0
 * against the AppMeasurement tables. The three static caches are shared by every instance and hold
 * the joined labels, one cache per table.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.common.internal.o0OoOo0;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class Oooo000
extends oo00o {
    /**
     * Joined labels for event names, filled lazily by OooOo0; each slot matches the table index.
     */
    private static final AtomicReference<String[]> OooO0OO = new AtomicReference();
    /**
     * Joined labels for parameter names, used by OooOoO0 and so by the bundle formatter.
     */
    private static final AtomicReference<String[]> OooO0Oo = new AtomicReference();
    /**
     * Joined labels for user-property names, used by OooOoO.
     */
    private static final AtomicReference<String[]> OooO0o0 = new AtomicReference();

    Oooo000(o000O000 measurement) {
        super(measurement);
    }

    /**
     * Scans knownNames for a match and returns the label replacement(known) at the same index, or
     * the name unchanged when nothing matches. For example, a known entry k paired with
     * replacement r yields r(k). Each label is built once and then served from the cache.
     */
    private static String OooOo0(String name, String[] knownNames, String[] replacementNames, AtomicReference<String[]> cache) {
        o0OoOo0.OooO(knownNames);
        o0OoOo0.OooO(replacementNames);
        o0OoOo0.OooO(cache);
        int knownLength = knownNames.length;
        int replacementLength = replacementNames.length;
        int i = 0;
        // Labels are paired by index, so both tables must be the same length.
        com.google.android.gms.common.internal.Preconditions.checkArgument(knownLength == replacementLength);
        while (i < knownNames.length) {
            if (oo0oO0.o00O0O(name, knownNames[i])) {
                AtomicReference<String[]> atomicReference2 = cache;
                // Locking the cache makes concurrent callers share one array and build each slot
                // once, instead of replacing each other's arrays.
                synchronized (atomicReference2) {
                    String[] cachedNames = cache.get();
                    if (cachedNames == null) {
                        cachedNames = new String[replacementNames.length];
                        cache.set(cachedNames);
                    }
                    if (cachedNames[i] == null) {
                        String str = replacementNames[i];
                        String str2 = knownNames[i];
                        cachedNames[i] = new StringBuilder(1 + String.valueOf(str).length() + String.valueOf(str2).length()).append(str).append("(").append(str2).append(")").toString();
                    }
                    return cachedNames[i];
                }
            }
            ++i;
        }
        return name;
    }

    private final String OooOo0O(zzaa conditionalProperty) {
        if (conditionalProperty == null) {
            return null;
        }
        if (!this.OooOoo0()) {
            return conditionalProperty.toString();
        }
        return this.OooOoOO(conditionalProperty.OooOoO());
    }

    /**
     * Detailed formatting needs both the measurement object's Oooo0O0 check and OooOo00(3) on
     * OooO0O0() to pass; OooO00o() runs before either.
     */
    private final boolean OooOoo0() {
        this.OooO00o();
        return this.OooO00o.Oooo0O0() && this.OooO00o.OooO0O0().OooOo00(3);
    }

    protected final String OooOo(String name) {
        if (name == null) {
            return null;
        }
        if (!this.OooOoo0()) {
            return name;
        }
        return Oooo000.OooOo0(name, AppMeasurement.Event.zzb, AppMeasurement.Event.zza, OooO0OO);
    }

    /**
     * Produces Event{appId='…', name='…', params=…}, using the mapped event name and the formatted
     * parameter bundle.
     */
    protected final String OooOo00(o0oo0000 event) {
        if (event == null) {
            return null;
        }
        if (!this.OooOoo0()) {
            return event.toString();
        }
        String string = this.OooOo(event.OooO0O0);
        String string2 = this.OooOo0O(event.OooO0o);
        return new StringBuilder(31 + String.valueOf(string).length() + String.valueOf(string2).length()).append("Event{appId='").append(event.OooO00o).append("', name='").append(string).append("', params=").append(string2).append("}").toString();
    }

    /**
     * Produces origin=…,name=…,params=…; the origin is written as stored, while the name and
     * bundle go through the mapping.
     */
    protected final String OooOo0o(zzad eventRecord) {
        if (eventRecord == null) {
            return null;
        }
        if (!this.OooOoo0()) {
            return eventRecord.toString();
        }
        String string = eventRecord.OooO0o;
        String string2 = this.OooOo(eventRecord.OooO0Oo);
        String string3 = this.OooOo0O(eventRecord.OooO0o0);
        return new StringBuilder(33 + String.valueOf(string).length() + String.valueOf(string2).length() + String.valueOf(string3).length()).append("origin=").append(string).append(",name=").append(string2).append(",params=").append(string3).toString();
    }

    protected final String OooOoO(String name) {
        if (name == null) {
            return null;
        }
        if (!this.OooOoo0()) {
            return name;
        }
        // Names with the _exp_ prefix skip the table lookup; for example, _exp_5 becomes
        // experiment_id(_exp_5).
        if (name.startsWith("_exp_")) {
            return new StringBuilder(12 + String.valueOf(name).length()).append("experiment_id(").append(name).append(")").toString();
        }
        return Oooo000.OooOo0(name, AppMeasurement.UserProperty.zzb, AppMeasurement.UserProperty.zza, OooO0o0);
    }

    protected final String OooOoO0(String name) {
        if (name == null) {
            return null;
        }
        if (!this.OooOoo0()) {
            return name;
        }
        return Oooo000.OooOo0(name, AppMeasurement.Param.zzb, AppMeasurement.Param.zza, OooO0Oo);
    }

    @Override
    protected final boolean OooOOo0() {
        return false;
    }

    /**
     * Builds text like Bundle[{a=1, b=2}], where each key passes through the parameter mapping.
     * The opening is written before the first key and a comma separator before each later one.
     */
    protected final String OooOoOO(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (!this.OooOoo0()) {
            return bundle.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            String string = iterator.next();
            if (stringBuilder.length() != 0) {
                stringBuilder.append(", ");
            } else {
                stringBuilder.append("Bundle[{");
            }
            stringBuilder.append(this.OooOoO0(string)).append("=").append(bundle.get(string));
        }
        stringBuilder.append("}]");
        return stringBuilder.toString();
    }

}
