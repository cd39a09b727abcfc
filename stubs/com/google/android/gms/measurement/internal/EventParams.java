// Stand-in for the parameters of an event of the readable measurement service: keeps a Bundle.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class EventParams {
    private final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public int size() {
        return bundle.size();
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}
