// Stand-in for the measurement store (no registry serves it under this name): keeps per app its metadata,
// events, conditional properties and user attributes in memory and reads them back.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class o0OOO00 {
    private final Map<String, o0OO00o0> apps = new LinkedHashMap<>();
    private final Map<String, List<zzad>> events = new LinkedHashMap<>();
    private final Map<String, List<zzl>> properties = new LinkedHashMap<>();

    synchronized o0OO00o0 keepApp(zzh appInfo) {
        o0OO00o0 metadata = new o0OO00o0(appInfo.OooO0Oo, appInfo.OooOo0);
        apps.put(appInfo.OooO0Oo, metadata);
        return metadata;
    }

    synchronized void resetApp(String appId) {
        apps.remove(appId);
        events.remove(appId);
        properties.remove(appId);
    }

    synchronized void keepEvent(String appId, zzad event) {
        events.computeIfAbsent(appId, key -> new ArrayList<>()).add(event);
    }

    synchronized void keepProperty(String appId, zzl property) {
        properties.computeIfAbsent(appId, key -> new ArrayList<>()).add(property);
    }

    /** The app's metadata, null when the app is not kept. */
    synchronized o0OO00o0 OoooOOO(String appId) {
        return apps.get(appId);
    }

    /** The app's conditional properties of an origin whose names start with the prefix. */
    synchronized List<zzl> Ooooo00(String appId, String origin, String namePrefix) {
        List<zzl> result = new ArrayList<>();
        List<zzl> kept = properties.get(appId);
        if (kept != null) {
            for (zzl property : kept) {
                if ((origin == null || origin.equals(property.OooO0o0))
                        && (namePrefix == null || property.OooO0o.OooO0o0.startsWith(namePrefix))) {
                    result.add(property);
                }
            }
        }
        return result;
    }

    /** The user attributes of the app's conditional properties, by name prefix. */
    synchronized List<zzfh> OoooO(String appId, String origin, String namePrefix) {
        List<zzfh> result = new ArrayList<>();
        for (zzl property : Ooooo00(appId, origin, namePrefix)) {
            result.add(property.OooO0o);
        }
        return result;
    }
}
