// Stand-in for AMap's internal projection interface (no registry serves it under this name): screen point to map point and back.
package com.amap.api.col.search;

import android.graphics.Point;

public interface IProjection {
    Point toScreenLocation(GeoPoint2 point, Point result);

    GeoPoint2 fromScreenLocation(int x, int y);
}
