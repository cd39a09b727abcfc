/*
 * A GeoPoint3 tagged "gps" that adds a status byte and a timestamp.
 */
package com.amap.api.col.search;

public final class GpsInfo extends GeoPoint3 {
    public byte status;
    public long timestamp;

    public GpsInfo() {
        super("gps");
    }
}
