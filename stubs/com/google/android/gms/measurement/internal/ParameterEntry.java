// Stand-in for a stored user attribute of the readable measurement service: its key and value.
package com.google.android.gms.measurement.internal;

public final class ParameterEntry {
    public final String key;
    public final Object value;

    public ParameterEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
