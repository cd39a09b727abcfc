// Stand-in for a screen of the readable screen tracker: its name, class (origin), id time and whether it is still to be logged.
package com.google.android.gms.measurement.internal;

public final class NamedTimestamp {
    public final String name;
    public final String origin;
    public final long timestamp;
    public boolean enabled = true;

    public NamedTimestamp(String name, String origin, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
