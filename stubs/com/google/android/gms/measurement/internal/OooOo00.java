// Stand-in for the local measurement store (no registry serves it under this name): keeps the events,
// user attributes and conditional properties written while the service is not used, and hands them back in batches.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

final class OooOo00 {
    private final List<AbstractSafeParcelable> kept = new ArrayList<>();

    synchronized boolean Oooo000(zzfh attribute) {
        return kept.add(attribute);
    }

    synchronized boolean OooOooo(zzad event) {
        return kept.add(event);
    }

    synchronized boolean Oooo00O(zzl property) {
        return kept.add(property);
    }

    /** Takes up to max kept parcels out of the store, oldest first; null when it is empty. */
    synchronized List<AbstractSafeParcelable> Oooo00o(int max) {
        if (kept.isEmpty()) {
            return null;
        }
        List<AbstractSafeParcelable> batch = new ArrayList<>(kept.subList(0, Math.min(max, kept.size())));
        kept.subList(0, batch.size()).clear();
        return batch;
    }
}
