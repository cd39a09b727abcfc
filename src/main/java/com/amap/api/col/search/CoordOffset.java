/*
 * Plain mutable pair of latitude and longitude offsets, both doubles.
 */
package com.amap.api.col.search;

public final class CoordOffset {
    public double latOffset;

    public double lngOffset;
}
