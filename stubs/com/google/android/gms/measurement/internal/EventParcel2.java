// Stand-in for an event of the readable measurement service: name, parameters, origin and time.
package com.google.android.gms.measurement.internal;

public final class EventParcel2 {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventParcel2(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
