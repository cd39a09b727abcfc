// Stand-in for a user attribute of the readable measurement service: the name and value of a stored entry.
package com.google.android.gms.measurement.internal;

public final class UserAttributeParcel {
    public final String name;
    private final Object value;

    public UserAttributeParcel(ParameterEntry entry) {
        this.name = entry.key;
        this.value = entry.value;
    }

    public Object getValue() {
        return value;
    }
}
