/*
 * Converts between screen pixel positions and GeoPoint2 map coordinates, both directions.
 */
package com.amap.api.col.search;

import android.graphics.Point;

interface Projection {
    GeoPoint2 fromScreenLocation(int i, int i2);

    Point toScreenLocation(GeoPoint2 gLMapGeoPoint, Point point);
}
